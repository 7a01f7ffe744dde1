package app.evrinor.incase.apimodel.Login;

import lombok.Getter;

/**
 * Reply to an email check: the user's id.
 */
@Getter
public class EmailDto {
    private int id;
}
