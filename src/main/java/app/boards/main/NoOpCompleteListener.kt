/*
 * Completion listener that ignores every result; ReviewFlowListener attaches it to the launched
 * review flow.
 */
package app.boards.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class NoOpCompleteListener<T> : OnCompleteListener<T> {

    override fun onComplete(requireTask: Task<T>) {}
}
