/*
 * Chooses an action by kind: 0 copies form settings with target as responseEmail, 1 writes a value
 * derived from layout coordinates into a MutableFloatState, and any other kind stores the string
 * argument into a MutableState.
 */
package checkout

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import app.form.presentation.FormSettingsPresentationModel
import app.ui.buttons.DispatchAction

class SwitchLambdaG(private val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as String).let {
            val fs = p1 as FormSettingsPresentationModel
            fs.copy(responseEmail = it)
        }
        1 -> (target as MutableFloatState).let {
            // The derived state is read once, and its value goes through Number, so any numeric
            // result from DispatchAction code 2 becomes a float.
            val position = (derivedStateOf(DispatchAction(p1 as LayoutCoordinates, 2)).value as Number).toFloat()
            it.floatValue = position
        }
        else -> (target as MutableState<String>).let {
            val s = p1 as String
            it.value = s
        }
    }
}
