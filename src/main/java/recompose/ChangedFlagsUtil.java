package recompose;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed-flags helper that lowered composables use when they restart themselves: it turns the
 * "same" and "different" bits of a caller's changed argument into the form the restarted call
 * expects, as the Compose runtime does for its own restart lambdas.
 */
public final class ChangedFlagsUtil {
    private ChangedFlagsUtil() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
