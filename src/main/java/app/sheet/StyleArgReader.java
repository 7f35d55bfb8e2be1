/*
 * Reads STYLE_ARG from the fragment's arguments as a boxed Integer, returning null when there is
 * no bundle or the value is 0.
 */
package app.sheet;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class StyleArgReader implements Function0 {
    public final BottomSheetFragment fragment;

    public StyleArgReader(BottomSheetFragment bottomSheetFragment) {
        this.fragment = bottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        Integer num;
        BaseBundle arguments = this.fragment.getArguments();
        // getInt returns 0 when STYLE_ARG is absent, so a missing key also ends up as null below.
        if (arguments != null) {
            num = Integer.valueOf(arguments.getInt("STYLE_ARG"));
        } else {
            num = null;
        }
        // A stored 0 means no style was set
        if (num != null && num.intValue() == 0) {
            return null;
        }
        return num;
    }
}
