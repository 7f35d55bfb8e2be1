/*
 * Passes entered text to one of two targets, chosen by kind: kind 0 validates it as phone button
 * text, and any other kind stores it in a string state.
 */
package app.pages

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.main.model.ButtonTextType

/**
 * Callback for editable string button prompts
 */
internal class ButtonTextHandler(private val target: Any, private val kind: Int) : (String) -> Any? {
    override fun invoke(it: String): Any? {

        // Target must match kind, or its cast throws ClassCastException when invoked.
        return when (kind) {
            0 -> {
                val t = target as PagesViewModel
                t.isValidButtonText(it, ButtonTextType.Phone)
            }
            else -> {
                // Returns Unit so both branches share the Any? return type.
                val t = target as MutableState<String>
                t.value = it
                Unit
            }
        }
    }
}
