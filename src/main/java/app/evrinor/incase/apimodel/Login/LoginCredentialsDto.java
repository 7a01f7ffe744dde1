package app.evrinor.incase.apimodel.Login;

/**
 * Reply to a log-in: the user's id and email, and the token that later calls carry.
 */
public class LoginCredentialsDto {
    public int id;
    public String email;
    public String token;
}
