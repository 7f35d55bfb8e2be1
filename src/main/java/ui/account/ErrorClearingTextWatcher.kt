/*
 * Clears the error on the binding's input field on every text change, so a wrong-password message
 * disappears as soon as the user edits. The before and after hooks do nothing.
 */
package ui.account

import android.text.Editable
import android.text.TextWatcher

import app.binding.CompactInputBinding

class ErrorClearingTextWatcher(private val binding: CompactInputBinding) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        binding.input.setError(null)
    }
}
