/*
 * Runs one of two actions on an untyped target, picked by caseIndex. Case 0 finishes a checkout
 * form on a FormFragment. It sets the default response message in the form settings and fills
 * blank multiple-choice options with labels. It then publishes the updated checkout model as a
 * fragment result, clears the router value and marks the first checkout as created. Any other
 * index installs the shared Compose content into RootActivity's compose view.
 */
package checkout

import app.root.ComposableConstants
import androidx.compose.runtime.Composable
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.ui.RootActivity
import kotlinx.coroutines.flow.update
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * The target is cast without a check, so it must be a FormFragment when caseIndex is 0 and a
 * RootActivity otherwise; any other pairing throws ClassCastException.
 */
internal class CheckoutFormAction(
    private val target: Any,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val fragment = target as FormFragment
                val viewModel = fragment.viewModel
                val defaultLinkLabel = fragment.getString(R.string.settings_message_default)
                val fieldOptionDefaultStringProvider = PageCountFormatter(fragment)

                viewModel.updateFormSettings(OptionDefaultLabeler(defaultLinkLabel))

                // Blank multiple-choice options get their default labels
                viewModel.uiState.update { state ->
                    state.copy(
                        checkout = state.checkout.copy(
                            fields = state.checkout.fields.map { field ->
                                if (field.type == FormFieldType.MULTIPLE_CHOICE) {
                                    // Only blank options change, and ifBlank also treats
                                    // whitespace-only text as blank. For example, options ["",
                                    // "Red", " "] keep "Red" and replace indices 0 and 2 with the
                                    // provider's label for that index.
                                    field.copy(
                                        options = field.options.mapIndexed { index, option ->
                                            option.ifBlank {
                                                fieldOptionDefaultStringProvider(index)
                                            }
                                        }
                                    )
                                } else {
                                    field
                                }
                            }
                        )
                    )
                }

                // The state is read after the update so that the bundle carries the filled-in
                // option labels rather than the blank ones.
                val checkoutDataModel = fragment.viewModel.uiState.value.checkout
                fragment.setFragmentResult(
                    "request_key_checkout_form_item",
                    bundleOf(
                        Pair("result_key_form_item_id", fragment.folderId),
                        Pair("result_key_form_item", checkoutDataModel)
                    )
                )

                // The router is cleared and the preference recorded only after the result is set,
                // so a listener always receives the finished model.
                fragment.router.onValueChanged(null)
                fragment.viewModel.prefsRepository.setFirstCheckoutCreated()
            }

            else -> {
                val binding = (target as RootActivity).viewBinding
                binding.composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.Default
                )
                // The cast is unchecked, and invoking the content throws if contentLambda is not a
                // composable with no parameters.
                binding.composeView.setContent(ComposableConstants.contentLambda as @Composable () -> Unit)
            }
        }
    }
}
