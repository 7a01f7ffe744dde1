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
 * An item in a CaseUpdate that tells you options picked or others mentioned in the document.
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
public class DocumentOption {
    /**
     * Non-null because Room requires that for a String key. The caller supplies it, and a repeated
     * id conflicts with the stored row.
     */
    @PrimaryKey @NonNull private String id; // choice id
    /**
     * Must reference an existing Document, or the insert fails.
     */
    @ColumnInfo(name = "documentId")
    private long documentId;
    private String name;
    private boolean selected;
    private Date selectedOn;  // date/time the option was selected
    private String selectedBy;  // who selected the option
}
