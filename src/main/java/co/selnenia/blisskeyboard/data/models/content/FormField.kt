/*
 * Flattens one form field into a Parcel in a fixed order, which the Parcel constructor reads back
 * in the same order. A nullable number is written as a 0/1 flag, followed by its value only when
 * it is present.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcel
import android.os.Parcelable

data class FormField(
    val id: String?,
    val type: FormFieldType = FormFieldType.NAME,
    val label: String?,
    val description: String? = null,
    val price: Double? = null,
    val maxQuantity: Int? = null,
    val required: Boolean = false,
    val choices: List<String>? = null,
    val isMultiple: Boolean = false
) : Parcelable {
    /**
     * The type is read directly with FormFieldType's creator because writeToParcel writes it
     * inline through the type's own writeToParcel rather than through writeParcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        FormFieldType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        type.writeToParcel(dest, flags)
        dest.writeString(label)
        dest.writeString(description)
        dest.writeInt(if (price != null) 1 else 0)
        price?.let { dest.writeDouble(it) }
        dest.writeInt(if (maxQuantity != null) 1 else 0)
        maxQuantity?.let { dest.writeInt(it) }
        // Booleans travel as ints, and the constructor treats any nonzero value as true.
        dest.writeInt(if (required) 1 else 0)
        dest.writeStringList(choices)
        dest.writeInt(if (isMultiple) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FormField> {
        override fun createFromParcel(parcel: Parcel) = FormField(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FormField>(size)
    }
}
