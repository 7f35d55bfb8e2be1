/*
 * Serves two actions chosen by kind. Kind 0 closes the host's video preview and returns Unit. Any
 * other kind returns the host's DRAGGABLE_ARG flag, so the host must be the type that branch casts
 * to.
 */
package app.ui.uploadvideo;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class FragmentArgsCallback implements Function0 {
    public final int kind;
    public final Fragment host;

    public FragmentArgsCallback(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((VideoPreviewFragment) host).closePreview();
                return Unit.INSTANCE;
            default:
                {
                    BaseBundle arguments = ((app.sheet.BottomSheetFragment) host).getArguments();
                    // Returns null when the host has no arguments, and false when the bundle lacks
                    // the key, since getBoolean defaults to false.
                    return arguments != null ? Boolean.valueOf(arguments.getBoolean("DRAGGABLE_ARG")) : null;
                }
        }
    }
}
