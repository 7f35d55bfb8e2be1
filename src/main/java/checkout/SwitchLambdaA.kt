/*
 * Runs one of three unrelated callbacks chosen by kind: 0 copies a form field with target as its
 * optionType, 1 pushes a picked emoji into a folder screen's view model, and any other kind stores
 * one minus the float argument, so 0.25 gives 0.75. target must have the type its kind expects, or
 * the cast throws ClassCastException.
 */
package checkout

import androidx.compose.runtime.MutableFloatState
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import app.garrinor.FolderFragment
import app.garrinor.EmojiUpdatedSuspend
import app.effects.ContentMode
import board.editor.CalvoRiaUiState

class SwitchLambdaA(private val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> (target as FormStyle).let { style ->
            val f = it as FormFieldPresentationModel
            f.copy(
                optionType = style
            )
        }
        1 -> (target as FolderFragment).let { fragment ->
            val emoji = it as String
            val viewModel = fragment.viewModel
            val emojiAction = EmojiUpdatedSuspend(emoji, null)
            viewModel.updateUiState(emojiAction as suspend (CalvoRiaUiState) -> CalvoRiaUiState)
            // Only in CREATE_FOLDER mode is the emoji also stored on newFolder, and only when
            // newFolder is non-null.
            if (viewModel.uiState.value.screenMode == ContentMode.CREATE_FOLDER) {
                viewModel.newFolder?.folderEmoji = emoji
            }
            Unit
        }
        else -> (target as MutableFloatState).let { state ->
            state.floatValue = 1f - (it as Float)
            Unit
        }
    }
}
