package app.evrinor.incase.roommodel;

import androidx.room.Entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The organisation behind a case, one row per case (InformationDao reads it by caseId). Room fills
 * it through the no-arg constructor and setters.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "Organisation", primaryKeys = {"caseId", "id"})
public class Organisation {
    private long caseId;
    private long id;
    private String name;
    private String telephone;
    private String default_type;
    private double longitude;
    private double latitude;
    /**
     * The organisation's signature_name feature flag, 0 when the server sends no features.
     */
    private int signature_name;
}
