package app.evrinor.incase.apimodel.Users;

import java.util.List;

import lombok.Getter;

/**
 * The user's name and their cases.
 */
@Getter
public class UserCaseDto {
    private String name;
    private List<CaseDto> cases;
}
