/*
 * Carries a form's settings, its fields and an integration status between Android components by
 * flattening them into a Parcel. writeToParcel writes every property in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcel
import android.os.Parcelable

data class Form(
    val type: String?,
    val title: String?,
    val action: String?,
    val response: String?,
    val spreadsheetUrl: String?,
    val email: String?,
    val encryptedSpreadsheetUrl: String?,
    val encryptedEmail: String?,
    val paymentProviders: List<String>?,
    val currency: String?,
    val shippingFee: Double?,
    val minOrder: Double?,
    val fields: List<FormField> = emptyList(),
    val integrationStatus: FormIntegrationStatus? = null
) : Parcelable {
    /**
     * A nullable double arrives as a 0/1 int flag, and its value follows only when the flag is
     * nonzero. The field list arrives as a count followed by that many inline FormField records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readInt().let { sizeCount ->
            val list = ArrayList<FormField>(sizeCount)
            repeat(sizeCount) {
                list.add(FormField.createFromParcel(parcel))
            }
            list
        },
        parcel.readParcelable(Form::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(action)
        dest.writeString(response)
        dest.writeString(spreadsheetUrl)
        dest.writeString(email)
        dest.writeString(encryptedSpreadsheetUrl)
        dest.writeString(encryptedEmail)
        dest.writeStringList(paymentProviders)
        dest.writeString(currency)
        // For shippingFee = 4.5 this writes 1 and then 4.5. For null it writes only 0, so the
        // reader never calls readDouble.
        dest.writeInt(if (shippingFee != null) 1 else 0)
        shippingFee?.let { dest.writeDouble(it) }
        dest.writeInt(if (minOrder != null) 1 else 0)
        minOrder?.let { dest.writeDouble(it) }
        // The count goes first so the constructor knows how many records to read. The records
        // carry no class header, so they can only be read back with FormField's creator.
        dest.writeInt(fields.size)

        fields.forEach { field : FormField ->
            field.writeToParcel(dest, flags)
        }
        dest.writeParcelable(integrationStatus, flags)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Form> {
        override fun createFromParcel(parcel: Parcel): Form {
            return Form(parcel)
        }

        override fun newArray(size: Int): Array<Form?> = arrayOfNulls(size)
    }
}
