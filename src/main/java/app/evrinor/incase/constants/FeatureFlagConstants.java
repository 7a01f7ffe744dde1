/*
 * Defines string keys naming two feature flags, as plain static constants.
 */
package app.evrinor.incase.constants;

public class FeatureFlagConstants {
    public static final String POSTCODE_LOOKUP = "postcode_lookup";
    public static final String ID_CHECK_V2 = "id_check_v2";
}
