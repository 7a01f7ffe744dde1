package app.evrinor.incase.roommodel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * An item in a CaseUpdate that tells you what a referenced document says.
 */
@Data
@AllArgsConstructor
@Entity(
        indices = @Index("caseupdate_id"),
        foreignKeys = @ForeignKey(
                entity = CaseUpdate.class,
                parentColumns = "id",
                childColumns = "caseupdate_id"
        )
)
public class Document {
    /**
     * There is no no-arg constructor, so Room builds rows through the all-args constructor. Its
     * parameters follow this field order.
     */
    @PrimaryKey
    private Long id;
    private String filename;
    private Date createdAt;
    private Date updatedAt;
    private Date readAt;   // date the viewer chose to mark document as read.
    /**
     * Must match an existing CaseUpdate id.
     */
    @ColumnInfo(name = "caseupdate_id")
    private long caseUpdateId;
}
