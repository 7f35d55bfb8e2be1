/*
 * Chooses which of two callbacks an event fires from two flags fixed at construction. The incoming
 * Boolean is unboxed, so null throws, but its value does not choose the branch.
 */
package app.form.ui;

import app.form.presentation.ExportTarget;
import app.form.presentation.SubmissionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalEventDispatcher implements Function1 {
    public final boolean isActive;
    public final Function1 onInactive;
    public final boolean isLocked;
    public final Function1 onUnlocked;

    public ConditionalEventDispatcher(boolean isPostSubmissionEnabled, Function1 onAdvertisePostSubmission, boolean isPostSubmissionActive, Function1 onOpenRedirect) {
        this.isActive = isPostSubmissionEnabled;
        this.onInactive = onAdvertisePostSubmission;
        this.isLocked = isPostSubmissionActive;
        this.onUnlocked = onOpenRedirect;
    }

    @Override
    public final Object invoke(Object isDelayPassed) {
        ((Boolean) isDelayPassed).booleanValue();
        // isActive false wins: onInactive gets PostSubmissionTarget whatever isLocked holds. With
        // isActive true and isLocked false, onUnlocked gets Response; with both true nothing is
        // called.
        if (!this.isActive) {
            this.onInactive.invoke(ExportTarget.PostSubmissionTarget.INSTANCE);
        } else if (!this.isLocked) {
            this.onUnlocked.invoke(SubmissionType.Response.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
