/*
 * Holds an optional title and text and lets them travel between components as a Parcel, written
 * and read back as two strings in a fixed order.
 */
package co.selnenia.blisskeyboard.data.models.updates

import android.os.Parcel
import android.os.Parcelable

data class UpdateMessageProperty(
    val title: String? = null,
    val text: String? = null
) : Parcelable {
    /**
     * Reads title and then text, matching the order in writeToParcel; reversing either side would
     * swap the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateMessageProperty> {
        override fun createFromParcel(parcel: Parcel): UpdateMessageProperty {
            return UpdateMessageProperty(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMessageProperty?> {
            return arrayOfNulls(size)
        }
    }
}
