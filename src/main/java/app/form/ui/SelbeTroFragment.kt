/*
 * Bundles three unrelated no-argument actions behind one function type. The chosen case decides
 * how the two stored values are cast and used.
 */
package app.form.ui

import app.plan.PlanPresentationModel
import kotlin.collections.SetsKt

/**
 * Runs one of several small actions, selected by [type].
 */
class SelbeTroFragment(
    private val type : Int,
    private val first : Any?,
    private val second : Any?
) : () -> Any {

    override fun invoke(): Any {
        return when(type) {
            // Calls the callback only for a non-null, non-empty value other than "default". For
            // example, null, "" and "default" are skipped, and "x" triggers the call.
            0 -> {
                val targetState = first as String?
                val shouldBroadcast = second as () -> Unit

                if (targetState?.isNotEmpty() == true
                    && targetState != "default") {

                    shouldBroadcast()
                }
                return Unit
            }

            // Casts both values and returns the result of SetsKt.e, given the keys of state.a and
            // concepts.h().
            1 -> {
                val state = first as Rg.y_2.b_2
                val concepts = second as Rg.y_2

                return SetsKt.e(state.a.keys, concepts.h())
            }

            else -> {
                // Any other type passes the plan model to the consumer. A wrong value type makes
                // the casts fail.
                val consumer = first as (PlanPresentationModel) -> Unit
                val model = second as PlanPresentationModel

                consumer(model)
                return Unit
            }
        }
    }
}
