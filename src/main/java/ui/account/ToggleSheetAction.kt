/*
 * Advances the settings sheet state. From Show it moves to Confirm and stops; from any other state
 * it sets Hidden and opens EnterPasswordBottomSheet on the parent fragment manager.
 */
package ui.account

import android.os.Bundle

import androidx.compose.runtime.MutableState

class ToggleSheetAction(
    private val state: MutableState<SettingsFragment.SheetState>,
    private val fragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        if (state.value == SettingsFragment.SheetState.Show) {
            state.value = SettingsFragment.SheetState.Confirm
            return
        }
        state.value = SettingsFragment.SheetState.Hidden
        val fragmentManager = fragment.parentFragmentManager
        // The tag lookup stops a second password sheet from being added while one is already
        // present, for example after a double tap.
        if (fragmentManager.findFragmentByTag("EnterPasswordBottomSheet") == null) {
            EnterPasswordBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putInt("STYLE_ARG", 2132017453)
                    putInt("INITIAL_STATE_ARG", 3)
                }
                show(fragmentManager, "EnterPasswordBottomSheet")
            }
        }
    }
}
