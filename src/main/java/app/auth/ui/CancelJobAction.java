package app.auth.ui;

import com.hbb20.CountryCodePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelJobAction implements Function0 {

    public final PhoneVerificationFragment owner;

    public CancelJobAction(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Resets the picker to its default country (the library's reset for a null country); a null
     * countryPicker makes this call do nothing.
     */
    @Override
    public final Object invoke() {
        CountryCodePicker countryCodePickerView = this.owner.getCountryPicker();
        if (countryCodePickerView != null) {
            countryCodePickerView.resetToDefaultCountry();
        }
        return Unit.INSTANCE;
    }
}
