package app.namedialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;


import app.binding.SearchFieldBinding;

import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentKt;

/**
 * Checks the typed name and posts it as a fragment result. Nothing is posted while an error is
 * shown.
 */
public final class NameSubmitListener implements View.OnClickListener {
    public final SearchFieldBinding binding;
    public final AddNameDialogFragment fragment;

    public NameSubmitListener(SearchFieldBinding binding, AddNameDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.binding.input;
        CharSequence text = editText.getText();
        AddNameDialogFragment fragment = this.fragment;
        // Null text skips this check, but below it counts as length 0, so it gets the short-name
        // message.
        if (text != null && text.length() == 0) {
            // message for an empty field
            editText.setError(fragment.getString(2131952879));
            return;
        }
        CharSequence text2 = editText.getText();
        // The length is taken from the trimmed text, so "ab" fails here.
        if ((text2 == null ? 0 : StringsKt.trim(text2).length()) < 3) {
            // message for a name shorter than three characters
            editText.setError(fragment.getString(2131952877));
            return;
        }
        String string2 = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
        Bundle bundle = new Bundle();
        bundle.putString("NAME_BUNDLE_KEY", string2);
        Unit unit = Unit.INSTANCE;
        // The result goes out under this request key before the sheet is dismissed.
        FragmentKt.setFragmentResult(fragment, "ON_NAME_ENTERED_RESULT_KEY", bundle);
        fragment.dismiss();
    }
}
