package app.evrinor.incase.apimodel.IdCheck;

import java.util.Date;

import lombok.Getter;

/**
 * An identity document, e.g. idDocType "PASSPORT".
 */
@Getter
public class IdDoc {
    private String idDocType;
    private Date validUntil;
    private Date dob;
    private String number;
}
