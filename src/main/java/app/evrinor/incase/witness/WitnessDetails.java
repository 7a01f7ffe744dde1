package app.evrinor.incase.witness;

import lombok.Getter;
import lombok.Setter;

/**
 * A witness's details as the form sends them.
 */
@Getter
@Setter
public class WitnessDetails {
    private String name;
    private String email;
    private String telephone_number;
}
