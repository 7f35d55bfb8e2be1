/*
 * On each invoke, passes ExportTarget.PostSubmissionTarget.INSTANCE to the captured callback and
 * discards what the callback returns.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.form.presentation.ExportTarget;

public final class SelectDefaultAction implements Function0 {
    public final Function1 callback;

    public SelectDefaultAction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(ExportTarget.PostSubmissionTarget.INSTANCE);
        return Unit.INSTANCE;
    }
}
