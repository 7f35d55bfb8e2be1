package app.auth.ui;

import countrypicker.CountryCodePickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelJobAction implements Function0 {

    public final PhoneVerificationFragment owner;

    public CancelJobAction(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Resets the picker's country to null; a null countryPicker makes this call do nothing.
     */
    @Override
    public final Object invoke() {
        CountryCodePickerView countryCodePickerView = this.owner.countryPicker;
        if (countryCodePickerView != null) {
            countryCodePickerView.setCountry(null);
        }
        return Unit.INSTANCE;
    }
}
