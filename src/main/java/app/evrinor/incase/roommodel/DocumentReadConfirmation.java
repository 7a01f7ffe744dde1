package app.evrinor.incase.roommodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An item in a CaseUpdate that tells you who else has confirmed reading a document.
 */
@Entity(
    indices = @Index("documentId"),
    foreignKeys = @ForeignKey(
        entity = Document.class,
        parentColumns = "id",
        childColumns = "documentId"
    )
)
@AllArgsConstructor
@NoArgsConstructor
@Data
public class DocumentReadConfirmation {
    /**
     * Non-null, caller-supplied String key, as Room requires.
     */
    @PrimaryKey @NonNull private String id;
    /**
     * Must reference an existing Document. No cascade is declared, so that Document cannot be
     * deleted while confirmations remain.
     */
    @ColumnInfo(name = "documentId")
    private long documentId;
    private String name;
    private String partyName;  // who confirmed reading the document
    private Date confirmedReadAt;  // date/time recorded
}
