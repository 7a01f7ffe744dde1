/*
 * Room entity for the "Information" table: text for terms, privacy policy, about, and contact,
 * tied to an organisation and a case by id. Lombok generates constructors, accessors, toString,
 * equals and hashCode.
 */
package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Entity(tableName = "Information")
public class Information {
  /**
   * Room does not generate this key, so the id is whatever the creator of the row sets.
   */
  @PrimaryKey private long id;
  private String termsAndConditions;
  private String privacyPolicy;
  private String aboutUs;
  private String aboutInCase;
  private String contactUs;
  private long organisationId;
  private long caseId;
}
