/*
 * Sets the shared flag on any false result and never clears it, so one failure sticks.
 */
package app.garrinor

import kotlin.jvm.internal.Ref

internal class FailureFlagSetter(private val anyFails: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) anyFails.element = true
    }
}
