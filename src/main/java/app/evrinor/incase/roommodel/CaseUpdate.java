package app.evrinor.incase.roommodel;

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
 * An update sent to a case viewer about a case.
 */
@Entity(
        indices = @Index("case_id"),
        foreignKeys = @ForeignKey(
                entity = CaseViewer.class,
                parentColumns = "id",
                childColumns = "case_id"
        )
)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CaseUpdate {
    @PrimaryKey
    private Long id;        // update id
    private String type;    // type of update
    private String title;
    private String summary;

    private float rating;

    private int todo;
    private Date readAt;    // date the viewer read this item
    private Date completedAt; // date the viewer marked the item as complete
    private Date createdAt;
    private Date updatedAt; // date last edited
    /**
     * Must match an existing CaseViewer id or the insert fails. No cascade is declared, so
     * deleting a viewer that still has updates is refused.
     */
    @ColumnInfo(name = "case_id")
    private long caseId;     // the case/caseviewer this update was sent about.

    private String senderName;
}
