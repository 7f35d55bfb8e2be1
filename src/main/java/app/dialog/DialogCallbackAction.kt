/*
 * Runs one of two click actions picked by kind, casting the untyped payload and argument to the
 * types that action expects.
 */
package app.dialog

import app.paywall.PaywallFragment
import app.plan.PlanPresentationModel
import com.afollestad.materialdialogs.MaterialDialog

class DialogCallbackAction(
    private val payload: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = payload as () -> Unit
                val dialog = arg as MaterialDialog
                dialog.dismiss()
                cb.invoke()
            }
            else -> {
                // Any kind other than 0 lands here and passes the plan's productPlan to the
                // fragment's view model.
                val controller = payload as PaywallFragment
                val dialog = arg as PlanPresentationModel
                controller.viewModel.selectPlan(dialog.productPlan)
            }
        }
    }
}
