package app.sharing

import android.os.Parcel
import android.os.Parcelable

/**
 * The background colour (ARGB) of a member's avatar. fromEmail picks it from the email, so one
 * member keeps one colour on every screen.
 */
data class Recipient(val value: Long) : Parcelable {

    constructor(source: Parcel) : this(source.readLong())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {
        // Light tints, so the dark initial on top stays readable.
        private val palette = longArrayOf(
            0xFFFFCDD2, 0xFFF8BBD0, 0xFFE1BEE7, 0xFFC5CAE9, 0xFFBBDEFB,
            0xFFB2EBF2, 0xFFC8E6C9, 0xFFFFF9C4, 0xFFFFE0B2, 0xFFD7CCC8,
        )

        fun fromEmail(email: String): Recipient =
            Recipient(palette[Math.floorMod(email.trim().lowercase().hashCode(), palette.size)])

        @JvmField
        val CREATOR: Parcelable.Creator<Recipient> = object : Parcelable.Creator<Recipient> {
            override fun createFromParcel(source: Parcel): Recipient = Recipient(source)
            override fun newArray(size: Int): Array<Recipient?> = arrayOfNulls(size)
        }
    }
}
