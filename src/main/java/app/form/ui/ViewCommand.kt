/*
 * Runs one of four no-argument actions chosen by kind, casting target to the type its branch
 * expects. Kind 0 saves a form in this order: it fills default texts into the state and passes the
 * saved form and item id under request and result keys. It then navigates back, tracks an
 * email-change event and sends FormEvent.Saved. Kind 1 calls target as a Function0, and kind 2
 * sets MainComposables.screen as the main fragment's compose content. Any other kind sets a
 * MutableState<Boolean> to false.
 */
package app.form.ui

import app.analytics.AnalyticsTracker
import app.analytics.ext.trackEvent
import app.form.event.FormEvent
import app.form.model.FormField
import app.form.model.FormUiState
import app.main.MainComposables
import app.main.MainFragment
import app.navigation.AppRouter
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import kotlin.Pair
import androidx.compose.runtime.MutableState
import androidx.core.os.BundleKt
import androidx.fragment.app.FragmentKt
import kotlin.collections.CollectionsKt

class ViewCommand(val target: Any, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as FormFieldsFragment
                val viewModel = fragment.viewModel
                // The two default strings are read once, before the loop, so every retry reuses
                // them.
                val defaultAction = fragment.getString(2131952230)
                val defaultResponse = fragment.getString(2131952233)
                val multipleChoiceOption = DefaultOptionTextProvider(fragment)
                val flow = viewModel.mutableUiState
                // Fill in defaults for empty texts and blank choices before handing the form back.
                while (true) {
                    // Each pass rebuilds the whole state from flow.value and ends only when
                    // flow.c(previous, next) returns true. A retry starts over from the newer
                    // value.
                    val previous = flow.value
                    val snapshot = previous as FormUiState
                    val form = snapshot.form
                    val settings = form.settings
                    var action = settings.action
                    // Example: an action that is null or "" is replaced by defaultAction, while "
                    // " has length 1 and is kept. response follows the same rule.
                    if (action != null && action.length != 0) {
                        action = settings.action
                    } else {
                        action = defaultAction
                    }
                    var response = settings.response
                    if (response != null && response.length != 0) {
                        response = settings.response
                    } else {
                        response = defaultResponse
                    }
                    val updatedSettings = settings.copy(action = action, response = response)
                    val items = form.fields
                    val remapped = ArrayList<FormField>(CollectionsKt.q(items, 10))
                    for (field in items) {
                        // Only MULTIPLE_CHOICE fields are rewritten, keeping their option count
                        // and order. Every other field is reused unchanged.
                        if (field.type == FormFieldType.MULTIPLE_CHOICE) {
                            val choices = field.options
                            val filled = ArrayList<String>(CollectionsKt.q(choices, 10))
                            val indices = choices.iterator()
                            var position = 0
                            while (true) {
                                if (indices.hasNext().not()) break
                                val entry = indices.next()
                                val index = position;
                                position += 1;
                                if (index < 0) {
                                    CollectionsKt.p()
                                    throw NullPointerException()
                                }
                                val text = entry as String
                                var label = text
                                // When z returns true for an option, its label comes from
                                // DefaultOptionTextProvider called with the option's zero-based
                                // position, so the second option gets index 1.
                                if (kotlin.text.u_2.z(text) as Boolean) {
                                    label = multipleChoiceOption.invoke(index) as String
                                }
                                filled.add(label)
                            }
                            val resolvedField = field.copy(options = filled)
                            remapped.add(resolvedField)
                        } else {
                            remapped.add(field)
                        }
                    }
                    val updatedForm = form.copy(fields = remapped, settings = updatedSettings)
                    val next = snapshot.copy(form = updatedForm)
                    val success = flow.c(previous, next)
                    if (success as Boolean) {
                        break
                    }
                }
                // The saved form is read from uiState after the loop, not from the local next
                // value.
                val savedForm = fragment.viewModel.uiState.value.form
                val formItemId = fragment.formItemId
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("result_key_form_item_id", formItemId),
                    Pair("result_key_form_item", savedForm),
                )
                FragmentKt.b(BundleKt.a(*pairs), fragment, "request_key_form_item")
                (fragment.router as AppRouter).navigateBack(null)
                val currentViewModel = fragment.viewModel
                // This check runs after navigateBack and compares the current settings email with
                // initialForm's. Equal emails track nothing.
                if (currentViewModel.mutableUiState.value.form.settings.email != currentViewModel.initialForm.settings.email) {
                    trackEvent("app_form_responses_email_changed", AnalyticsTracker, false)
                }
                fragment.viewModel.events.a1(FormEvent.Saved)
            }
            1 -> (target as Function0<*>).invoke()
            2 -> {
                val view = target as MainFragment
                // A null binding throws NullPointerException here instead of skipping the update.
                val container = view.binding ?: throw NullPointerException()
                container.composeView.setContent(MainComposables.screen)
            }
            else -> (target as MutableState<Boolean>).value = false
        }
        return Unit
    }
}
