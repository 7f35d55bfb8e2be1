/*
 * Holds the member-sharing page state and writes it to a Parcel by hand. writeToParcel writes the
 * seven fields in declaration order and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package app.sharing2

import android.os.Parcel
import android.os.Parcelable

import app.board.sharing.MembersSection

data class ShareMembersPageState(
    val isBackClicked: Boolean,
    val mode: MembersSection,
    val boardOwnerId: String,
    val boardId: String,
    val sharerEmail: String?,
    val searchText: String,
    val memberRemoved: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        out.writeInt(if (isBackClicked) 1 else 0)
        out.writeString(mode.name)
        out.writeString(boardOwnerId)
        out.writeString(boardId)
        out.writeString(sharerEmail)
        out.writeString(searchText)
        out.writeInt(if (memberRemoved) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShareMembersPageState> {
        override fun createFromParcel(`in`: Parcel): ShareMembersPageState {
            // Only sharerEmail may be null here, and mode is rebuilt from its name with valueOf.
            return ShareMembersPageState(`in`.readInt() != 0, MembersSection.valueOf(`in`.readString()!!), `in`.readString()!!, `in`.readString()!!, `in`.readString(), `in`.readString()!!, `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShareMembersPageState?> {
            return arrayOfNulls(size)
        }
    }
}
