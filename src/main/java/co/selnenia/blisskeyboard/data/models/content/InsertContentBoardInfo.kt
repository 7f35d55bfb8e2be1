/*
 * Carries a board's id, emoji, title and five status flags between Android components as a
 * Parcelable. writeToParcel writes the three strings and then the flags as 1 or 0 ints. The Parcel
 * constructor reads them back in that same order, so the two must be changed together.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcel
import android.os.Parcelable

data class InsertContentBoardInfo(
    val uid: String,
    val emoji: String,
    val title: String,
    val isShared: Boolean = false,
    val isSponsored: Boolean = false,
    val isPagesBoard: Boolean = false,
    val activated: Boolean = false,
    val enabled: Boolean = true
) : Parcelable  {
    /**
     * The !! reads hold because writeToParcel only writes non-null strings, and any non-zero int
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(emoji)
        parcel.writeString(title)
        parcel.writeInt(if (isShared) 1 else 0)
        parcel.writeInt(if (isSponsored) 1 else 0)
        parcel.writeInt(if (isPagesBoard) 1 else 0)
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<InsertContentBoardInfo> {
        override fun createFromParcel(parcel: Parcel): InsertContentBoardInfo {
            return InsertContentBoardInfo(parcel)
        }

        override fun newArray(size: Int): Array<InsertContentBoardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
