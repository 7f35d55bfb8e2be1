/*
 * Reads the FormPresentationModel stored under "result_key_form_item" from a Bundle, or null if
 * none is stored.
 */
package app.pages;

import android.os.Bundle;

import app.form.presentation.FormPresentationModel;

public final class FormItemResultKt {
    public static Object getFormItem(Bundle bundle) {
        return bundle.getParcelable("result_key_form_item", FormPresentationModel.class);
    }
}
