/*
 * Picks one of two callbacks from flags fixed at construction. The incoming Boolean is unboxed, so
 * null throws, but its value does not choose the branch.
 */
package app.form.ui;

import app.form.presentation.ExportTarget;
import app.form.presentation.SubmissionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvertedEventDispatcher implements Function1 {
    public final boolean isActive;
    public final Function1 onInactive;
    public final boolean isLocked;
    public final Function1 onUnlocked;

    public InvertedEventDispatcher(boolean isPostSubmissionEnabled, Function1 onAdvertisePostSubmission, boolean isPostSubmissionActive, Function1 onOpenReopenForm) {
        this.isActive = isPostSubmissionEnabled;
        this.onInactive = onAdvertisePostSubmission;
        this.isLocked = isPostSubmissionActive;
        this.onUnlocked = onOpenReopenForm;
    }

    @Override
    public final Object invoke(Object isDelayPassed) {
        ((Boolean) isDelayPassed).booleanValue();
        // With isActive false, onInactive receives PostSubmissionTarget regardless of isLocked.
        // With isActive true, onUnlocked receives RedirectUrl only when isLocked is also true;
        // true and false does nothing.
        if (!this.isActive) {
            this.onInactive.invoke(ExportTarget.PostSubmissionTarget.INSTANCE);
        } else if (this.isLocked) {
            this.onUnlocked.invoke(SubmissionType.RedirectUrl.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
