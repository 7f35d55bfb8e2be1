/*
 * Submit handler for the password sheet. Input of six or more characters launches the password
 * check as a coroutine in the sheet's lifecycle scope. Shorter, empty or null input puts an error
 * on the field.
 */
package ui.account;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;
import android.widget.EditText;

import app.binding.CompactInputBinding;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PasswordSubmitListener implements View.OnClickListener {
    public final CompactInputBinding binding;
    public final EnterPasswordBottomSheet sheet;

    public PasswordSubmitListener(CompactInputBinding compactInputBinding, EnterPasswordBottomSheet enterPasswordBottomSheet) {
        this.binding = compactInputBinding;
        this.sheet = enterPasswordBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        CompactInputBinding compactInputBinding = this.binding;
        EditText input = compactInputBinding.input;
        EnterPasswordBottomSheet enterPasswordBottomSheet = this.sheet;
        CharSequence text = input.getText();
        // z stays true unless the text is present and empty. Null text passes this test but then
        // counts as length 0 below.
        boolean z = true;
        if (text != null && text.length() == 0) {
            z = false;
        }
        // Only passwords of at least six characters are checked
        if (z) {
            CharSequence text2 = input.getText();
            if ((text2 == null ? 0 : text2.length()) >= 6) {
                // lifecycleScope cancels the check when the sheet's lifecycle is destroyed.
                // Returning here keeps the error line from running.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(enterPasswordBottomSheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PasswordCheckCoroutineKt.PasswordCheckCoroutine(enterPasswordBottomSheet, compactInputBinding, continuation));
                return;
            }
        }
        // For example, "abc" has length 3, below 6, so it ends here with an error.
        input.setError(enterPasswordBottomSheet.getString(2131951788));
    }
}
