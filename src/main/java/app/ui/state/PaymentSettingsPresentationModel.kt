/*
 * Carries the payment settings screen state, including the entered text and cursor positions for
 * the shipping fee and minimum order fields, so it can be written into a Parcel and rebuilt from
 * one. writeToParcel writes the fields in declaration order. The nested creator's createFromParcel
 * reads them back in exactly that order. The companion's CREATOR is the object Android looks up to
 * rebuild instances, so adding or reordering a field means changing both methods the same way.
 */
package app.ui.state

import android.os.Parcel
import android.os.Parcelable

data class PaymentSettingsPresentationModel (val currencyType: Currency,
                                             val shippingFees: String,
                                             val shippingFeesCursorPosition: Int,
                                             val minimumOrder: String,
                                             val minimumOrderCursorPosition: Int,
                                             val paymentProviders: List<String>,
                                             val isPaypalAuthorized: Boolean,
                                             val paypalAuthorizationUrl: String?,
                                             val merchantPrimaryEmailConfirmed: Boolean,
                                             val merchantPaymentsReceivable: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel:  Parcel, flags: Int) {
        parcel.writeParcelable(currencyType, flags)
        parcel.writeString(shippingFees)
        parcel.writeInt(shippingFeesCursorPosition)
        parcel.writeString(minimumOrder)
        parcel.writeInt(minimumOrderCursorPosition)
        parcel.writeStringList(paymentProviders)
        // Booleans go into the Parcel as ints. The reader treats any nonzero value as true, so 1
        // and 0 round-trip to true and false.
        parcel.writeInt(if (isPaypalAuthorized) 1 else 0)
        // This is the only nullable field. writeString accepts null, and createFromParcel reads it
        // back without !!, so a missing URL stays null.
        parcel.writeString(paypalAuthorizationUrl)
        parcel.writeInt(if (merchantPrimaryEmailConfirmed) 1 else 0)
        parcel.writeInt(if (merchantPaymentsReceivable) 1 else 0)
    }

    class PaymentSettingsCreator : Parcelable.Creator<PaymentSettingsPresentationModel> {
        override fun createFromParcel(parcel: Parcel): PaymentSettingsPresentationModel {
            return PaymentSettingsPresentationModel(
                currencyType = parcel.readParcelable<Currency>(PaymentSettingsPresentationModel::class.java.classLoader)!!,
                shippingFees = parcel.readString()!!,
                shippingFeesCursorPosition = parcel.readInt(),
                minimumOrder = parcel.readString()!!,
                minimumOrderCursorPosition = parcel.readInt(),
                paymentProviders = parcel.createStringArrayList() as ArrayList<String>,
                isPaypalAuthorized = parcel.readInt() != 0,
                paypalAuthorizationUrl = parcel.readString(),
                merchantPrimaryEmailConfirmed = parcel.readInt() != 0,
                merchantPaymentsReceivable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentSettingsPresentationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentSettingsPresentationModel> = PaymentSettingsCreator()
    }
}
