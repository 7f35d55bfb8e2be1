/*
 * Carries a member's email and a deletable flag through Android parcels, writing the email string
 * first and then the flag as an int.
 */
package app.sharing

import android.os.Parcel
import android.os.Parcelable

data class NewMemberEmailData(
    val email: String,
    val isDeletable: Boolean
) : Parcelable {

    /**
     * Reads must follow the write order; the boolean is rebuilt from any non-zero int, and a null
     * email string throws here.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readInt() != 0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeInt(if (isDeletable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewMemberEmailData> =
            object : Parcelable.Creator<NewMemberEmailData> {
                override fun createFromParcel(source: Parcel): NewMemberEmailData =
                    NewMemberEmailData(source)

                override fun newArray(size: Int): kotlin.Array<NewMemberEmailData?> =
                    arrayOfNulls(size)
            }
    }
}
