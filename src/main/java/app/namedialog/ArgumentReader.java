package app.namedialog;

import android.os.BaseBundle;

import app.reorder.AddLinkFragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner's type must fit kind: AddNameDialogFragment for 0, AddLinkFragment for any other
 * value. Otherwise the cast throws.
 */
public final class ArgumentReader implements Function0<Object> {
    // selects which of the two bodies below runs
    public final int kind;
    public final Object owner;

    public ArgumentReader(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseBundle arguments = ((AddNameDialogFragment) this.owner).getArguments();
                return arguments != null ? arguments.getString("CURRENT_NAME_ARG") : null;
            }
            default: {
                AddLinkFragment addLinkFragment = (AddLinkFragment) this.owner;
                // Any mode other than 0 yields the fixed 160, boxed as an Integer.
                return addLinkFragment.settings.getMode() == 0 ? addLinkFragment.settings.getValue() : 160;
            }
        }
    }
}
