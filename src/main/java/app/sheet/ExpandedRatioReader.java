/*
 * Reads EXPANDED_RATIO_ARG from the fragment's arguments as a boxed Float, returning null when
 * there is no bundle or the value is 0.
 */
package app.sheet;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ExpandedRatioReader implements Function0 {
    public final BottomSheetFragment fragment;

    public ExpandedRatioReader(BottomSheetFragment bottomSheetFragment) {
        this.fragment = bottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        Float f;
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            f = Float.valueOf(arguments.getFloat("EXPANDED_RATIO_ARG"));
        } else {
            f = null;
        }
        // getFloat yields 0.0 for an absent key, so an unset ratio and a stored 0 both become
        // null, while 0.75 is returned as is.
        if (f != null && f.floatValue() == 0.0f) {
            return null;
        }
        return f;
    }
}
