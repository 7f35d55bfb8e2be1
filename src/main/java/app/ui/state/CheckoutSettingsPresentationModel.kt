/*
 * Parcels a pair of form settings and payment settings by writing each nested object in turn. It
 * reads them back in the same order, form first and payment second. CheckoutPresentationModel
 * writes this object as its final element.
 */
package app.ui.state

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.form.presentation.FormSettingsPresentationModel

data class CheckoutSettingsPresentationModel(
    val formSettings: FormSettingsPresentationModel,
    val paymentSettings: PaymentSettingsPresentationModel
) : Parcelable {

    /**
     * Swapping these two writes without also swapping the reads in createFromParcel would make
     * each creator consume the other's bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        formSettings.writeToParcel(parcel, flags)
        paymentSettings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    object CheckoutSettingsPresentationModelCreator : Parcelable.Creator<CheckoutSettingsPresentationModel> {

        override fun createFromParcel(parcel: Parcel): CheckoutSettingsPresentationModel = with(parcel) {
            // Form settings come from the Parcelize-generated creator, while payment settings use
            // their own class's CREATOR.
            val formSettings = parcelableCreator<FormSettingsPresentationModel>().createFromParcel(parcel)
            val paymentSettings = PaymentSettingsPresentationModel.CREATOR.createFromParcel(parcel)

            CheckoutSettingsPresentationModel(
                formSettings = formSettings,
                paymentSettings = paymentSettings
            )
        }

        override fun newArray(size: Int): Array<CheckoutSettingsPresentationModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutSettingsPresentationModel> = CheckoutSettingsPresentationModelCreator
    }
}
