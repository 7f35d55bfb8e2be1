/*
 * Disposal hook that restarts a delayed task. When disposed, it cancels the job stored in jobState
 * if that job is still active. It then launches a new ScrollBarAutoHide coroutine over
 * visibleState in scope and stores the new job back in jobState, replacing the old one.
 */
package app.mail.ui;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class JobRestartHandler implements androidx.compose.runtime.DisposableEffectResult {
    public final CoroutineScope scope;
    public final MutableState jobState;
    public final MutableState visibleState;

    public JobRestartHandler(MutableState jobState, MutableState visibleState, CoroutineScope scope) {
        this.scope = scope;
        this.jobState = jobState;
        this.visibleState = visibleState;
    }

    @Override
    public final void dispose() {
        MutableState mutableState = this.jobState;
        Job job = (Job) mutableState.getValue();
        // Cancel the still running job before launching a new one
        if (job != null) {
            if (!job.isActive()) {
                // A job that has already finished or been cancelled is treated like no job at all
                // and is not cancelled again.
                job = null;
            }
            if (job != null) {
                job.cancel(null);
            }
        }
        ScrollBarAutoHide pendingTask = new ScrollBarAutoHide(this.visibleState, null);
        mutableState.setValue(BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pendingTask));
    }
}
