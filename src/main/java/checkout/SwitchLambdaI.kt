/*
 * Kind 0 returns form settings copied with target as responseMessage; any other kind writes the
 * string argument into target, a MutableState<String>, and returns Unit.
 */
package checkout

import androidx.compose.runtime.MutableState
import app.form.presentation.FormSettingsPresentationModel

class SwitchLambdaI(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as String).let {
            val formSettings = p1 as FormSettingsPresentationModel
            formSettings.copy(responseMessage = it)
        }
        else -> (target as MutableState<String>).let { it.value = p1 as String }
    }
}
