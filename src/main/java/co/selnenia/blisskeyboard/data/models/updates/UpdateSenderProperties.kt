/*
 * Wraps one optional name as a Parcelable; UpdateSender writes and reads it inline within its own
 * parcel through writeToParcel and CREATOR.
 */
package co.selnenia.blisskeyboard.data.models.updates

import android.os.Parcel
import android.os.Parcelable

data class UpdateSenderProperties(
    val name: String? = null
) : Parcelable {
    /**
     * Consumes exactly one string, so the read position afterwards matches what writeToParcel
     * wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateSenderProperties> {
        override fun createFromParcel(parcel: Parcel): UpdateSenderProperties {
            return UpdateSenderProperties(parcel)
        }

        override fun newArray(size: Int): Array<UpdateSenderProperties?> {
            return arrayOfNulls(size)
        }
    }
}
