package app.data.user

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class UnitTaskContinuation : Continuation<Unit?, Unit> {
    /**
     * The task outcome is discarded, and success and failure are treated alike.
     */
    override fun then(task: Task<Unit?>) {
    }
}
