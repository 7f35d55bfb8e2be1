/*
 * Reads the CheckoutPresentationModel stored under "result_key_form_item" from a Bundle, or null
 * if none is stored.
 */
package app.pages;

import android.os.Bundle;

import app.ui.state.CheckoutPresentationModel;

public final class FormItemKt {
    public static Object getFormItem(Bundle bundle) {
        return bundle.getParcelable("result_key_form_item", CheckoutPresentationModel.class);
    }
}
