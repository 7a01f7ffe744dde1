package app.evrinor.incase.witness;

import lombok.Data;

/**
 * Body of the witness update: the witness's name, email and phone number in E.164 form.
 */
@Data
public class WitnessDetails {
    private String name;
    private String email;
    private String telephone_number;
}
