/*
 * Stores, as a Room table, one named date for a document, each row linked to a Document row
 * through documentId; Lombok generates the accessors and both constructors.
 */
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
 * An item in a CaseUpdate that tells you notable dates mentioned in the document.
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
public class DocumentDates {

    /**
     * No autoGenerate is set, so each caller must supply a non-null string key.
     */
    @PrimaryKey @NonNull private String id;
    /**
     * The column name must match the one the index and foreign key refer to.
     */
    @ColumnInfo(name = "documentId")
    private long documentId;
    private Date signedAt;
    private String name;
}
