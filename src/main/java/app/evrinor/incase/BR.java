/*
 * Holds the single binding id constant _all, equal to zero.
 */
package app.evrinor.incase;

public class BR {
  public static final int _all = 0;
}
