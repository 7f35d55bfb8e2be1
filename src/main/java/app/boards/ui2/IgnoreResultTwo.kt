/*
 * A second activity result callback that discards results without any action.
 */
package app.boards.ui2

import androidx.activity.result.ActivityResult

class IgnoreResultTwo : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {}
}
