/*
 * Carries an optional id and optional nested properties through one Parcel, with the nested object
 * written inline after the id so both round-trip together.
 */
package co.selnenia.blisskeyboard.data.models.updates

import android.os.Parcel
import android.os.Parcelable

data class UpdateSender(
    val id: String? = null,
    val properties: UpdateSenderProperties? = null
) : Parcelable {
    /**
     * Reads the id and then the flag; any flag other than 0 makes the nested creator read the
     * properties fields that follow at the current position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else UpdateSenderProperties.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Presence flag: 0 when properties is null, 1 followed by its fields otherwise
        val properties = this.properties
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Hands the same flags to the nested writer so it writes into this parcel.
            properties.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateSender> {
        override fun createFromParcel(parcel: Parcel): UpdateSender {
            return UpdateSender(parcel)
        }

        override fun newArray(size: Int): Array<UpdateSender?> {
            return arrayOfNulls(size)
        }
    }
}
