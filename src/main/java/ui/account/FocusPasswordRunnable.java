/*
 * Runnable that focuses the password input of the captured binding and, when possible, opens the
 * soft keyboard for it.
 */
package ui.account;

import app.binding.CompactInputBinding;
import app.timing.ViewUtils;

public final class FocusPasswordRunnable implements Runnable {
    public final EnterPasswordBottomSheet sheet;
    public final CompactInputBinding binding;

    public FocusPasswordRunnable(CompactInputBinding compactInputBinding, EnterPasswordBottomSheet enterPasswordBottomSheet) {
        this.sheet = enterPasswordBottomSheet;
        this.binding = compactInputBinding;
    }

    @Override
    public final void run() {
        androidx.fragment.app.FragmentActivity activity = this.sheet.getActivity();
        CompactInputBinding compactInputBinding = this.binding;
        // getActivity is null once the sheet is detached. In that case the keyboard is not shown,
        // but focus is still requested.
        if (activity != null) {
            ViewUtils.showKeyboard(activity, compactInputBinding.input);
        }
        compactInputBinding.input.requestFocus();
    }
}
