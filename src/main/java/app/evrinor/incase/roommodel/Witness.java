package app.evrinor.incase.roommodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A witness to a document signature. Constructor arguments follow field order.
 */
@Data
@AllArgsConstructor
@Entity(tableName = "Witness")
public class Witness {
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String email;
    private String telephone_number;
    private String address;  // JSON of the witness address
    private String tag;
    private long document_id;
    private long update_id;
    private long user_id;
    private String signature_id;
    private Date signed_at;
}
