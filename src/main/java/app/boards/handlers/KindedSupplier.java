/*
 * Supplies one of two values, chosen by kind, and casts owner to the type that kind needs, so a
 * mismatched owner throws ClassCastException.
 */
package app.boards.handlers;


import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import emojidialog.EmojiDialogFragment;
import androidx.compose.material.ModalBottomSheetState;

public final class KindedSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public KindedSupplier(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object invoke() {
        // kind 0 reads the sheet state, every other kind reads the create-board flag
        switch (this.kind) {
            case 0:
                return ((ModalBottomSheetState)this.owner).getCurrentValue();
            default: {
                final BaseBundle bundle = ((EmojiDialogFragment)this.owner).getArguments();
                // A missing arguments bundle and a missing key both yield false, since getBoolean
                // defaults to false.
                return bundle != null && bundle.getBoolean("CREATE_BOARD_ARG");
            }
        }
    }
}
