package app.evrinor.incase.helpers;

import app.evrinor.incase.constants.FeatureFlagConstants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Feature flags of this build, named in FeatureFlagConstants. A flag is on when it is in
 * ENABLED_FLAGS; any other name is off.
 */
public class FeatureFlagHelper {

    private static final Set<String> ENABLED_FLAGS = new HashSet<>(Arrays.asList(
            FeatureFlagConstants.POSTCODE_LOOKUP,
            FeatureFlagConstants.ID_CHECK_V2));

    public static boolean isFlagEnabled(String flag) {
        return flag != null && ENABLED_FLAGS.contains(flag);
    }
}
