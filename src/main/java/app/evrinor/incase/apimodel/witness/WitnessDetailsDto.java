/*
 * Carries one witness's name, email and telephone number, read through getters.
 */
package app.evrinor.incase.apimodel.witness;

import lombok.Getter;

@Getter
public class WitnessDetailsDto {
    private String name;
    private String email;
    private String telephone_number;
}
