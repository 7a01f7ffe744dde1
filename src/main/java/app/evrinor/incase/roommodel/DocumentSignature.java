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
 * An item in a CaseUpdate that tells you who has signed this or needs to do so.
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
public class DocumentSignature {

    /**
     * Non-null, caller-supplied String key, as Room requires.
     */
    @PrimaryKey @NonNull private String id; // signature id
    @ColumnInfo(name = "documentId")
    private long documentId;
    private String name; // who this should be signed by
    private Date signedAt; // when the signature completed
    /**
     * Unlike documentId, the fields updateId, witness and userId carry no foreign key, so the
     * database never checks that they point at existing rows.
     */
    private long updateId;
    private long witness;
    private long userId;
}
