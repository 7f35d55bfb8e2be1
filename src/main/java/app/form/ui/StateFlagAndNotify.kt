/*
 * Sets the shared flag to true before passing the submission type on, so action already sees the
 * flag set.
 */
package app.form.ui

import androidx.compose.runtime.MutableState
import app.form.presentation.SubmissionType

class StateFlagAndNotify(private val state: MutableState<Boolean>, private val action: (SubmissionType) -> Unit) :
    (SubmissionType) -> Unit {
    override fun invoke(value: SubmissionType) {
        state.value = true
        action(value)
    }
}
