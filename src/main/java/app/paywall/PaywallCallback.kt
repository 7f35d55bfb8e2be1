/*
 * Click action chosen by caseIndex. With 0, it subscribes the plan payload through the fragment's
 * view model. With any other value, it clears the Boolean state payload and then runs owner.
 */
package app.paywall

import app.mail.ui.MessageComposables
import app.plan.PlanPresentationModel
import androidx.compose.runtime.MutableState

class PaywallCallback(

    private val caseIndex: Int, private val owner: Any, private val payload: Any): Function0<Unit> {
    override fun invoke() {
        when (this.caseIndex) {
            0 -> {
                (owner as PaywallFragment).viewModel.subscribe((owner as PaywallFragment).requireActivity(), payload as PlanPresentationModel)
            }
            else ->{
                (this.owner as () -> Unit).let { callback ->
                    val value = payload as MutableState<Boolean>
                    // Owner and payload must match the chosen case, or the casts throw. The state
                    // is cleared before the callback runs.
                    MessageComposables.setBooleanState(value,false)
                    callback.invoke()
                }
            }
        }

    }
}
