/*
 * Kind 0 checks an edited redirect URL with UrlValidator. Only when it is valid does the
 * normalized URL go to the view model's onRedirectUrlChanged. The check result is returned as a
 * Boolean. Any other kind passes a JsonElement to a zh.e_2 container.
 */
package app.form.ui

import app.links.UrlValidator
import kotlinx.serialization.json.JsonElement
import kotlin.collections.CollectionsKt

class UrlChangeLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(provided: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as FormFieldsFragment
                val updated = provided as String
                val viewModel = fragment.viewModel
                val handler = viewModel::onRedirectUrlChanged
                val validator = UrlValidator
                val valid = validator.isValid(updated)
                if (valid) {
                    val normalized = validator.normalize(updated)
                    handler.invoke(normalized)
                }
                // An invalid URL is dropped and reported as false.
                return valid
            }
            else -> {
                val container = target as zh.e_2
                val node = provided as JsonElement
                container.X(CollectionsKt.R(container.a), node)
                return Unit
            }
        }
    }
}
