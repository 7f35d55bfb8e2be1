/*
 * Reads the StartedFrom value stored under STARTED_FROM_ARG in the dialog fragment's arguments.
 * Returns null when there are no arguments or no value of that type.
 */
package app.namedialog;

import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class StartedFromProvider implements Function0<StartedFrom> {
    public final AddNameDialogFragment fragment;

    public StartedFromProvider(AddNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final StartedFrom invoke() {
        Bundle arguments = this.fragment.getArguments();
        StartedFrom startedFrom = null;
        if (arguments != null) {
            // From API 34 the type-checked BundleCompat getter is used. Below that, the untyped
            // getSerializable result is kept only if it is a StartedFrom.
            if (Build.VERSION.SDK_INT >= 34) {
                startedFrom = BundleCompat.getSerializable(arguments, "STARTED_FROM_ARG", StartedFrom.class);
            } else {
                Serializable obj = arguments.getSerializable("STARTED_FROM_ARG");
                if (obj instanceof StartedFrom) {
                    startedFrom = (StartedFrom) obj;
                }
            }
        }
        return startedFrom;
    }
}
