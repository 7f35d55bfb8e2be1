package app.namedialog;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reads the current name from an AddNameDialogFragment's arguments; other kinds give
 * null.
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
            default:
                return null;
        }
    }
}
