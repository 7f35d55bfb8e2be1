/*
 * Handles the keyboard-picker button: logs the click, tagged as activation while activation mode
 * is on, then tries to switch back to the previous input method.
 */
package app.ime

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import analytics2.AnalyticsHelper
import app.analytics2.KeyboardButtonClickEvent
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class KeyboardPickerClickListener(
	private val service: BoardsInputMethodService,
) : View.OnClickListener {
	override fun onClick(view: View?) = with(service) {
		if (configRepository.isActivationMode()) {
			AnalyticsHelper.logAnalyticsEvent(
				KeyboardButtonClickEvent("keyboard_picker", "activation"),
				false
			)
		} else {
			AnalyticsHelper.logAnalyticsEvent(
				KeyboardButtonClickEvent("keyboard_picker", null),
				false
			)
		}
		// Only when that switch fails does the user get haptic feedback and the system
		// input-method picker.
		if (!switchToPreviousIme()) {
			hapticFeedback()
			val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			manager.showInputMethodPicker()
		}
	}
}
