/*
 * Activity result callback that discards the result and does nothing.
 */
package app.boards.ui2

import androidx.activity.result.ActivityResult

class IgnoreResult : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {}
}
