/*
 * Room entity for the "LoginCredentials" table that pairs an email with a token under an int key;
 * Lombok adds constructors, accessors, equality and toString.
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
@Entity(tableName = "LoginCredentials")
public class LoginCredentials {
  @PrimaryKey public int id;
  public String email;
  public String token;
}
