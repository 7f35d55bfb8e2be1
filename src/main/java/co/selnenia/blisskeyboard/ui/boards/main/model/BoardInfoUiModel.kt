/*
 * Carries display data for one board between Android components through hand-written Parcelable
 * code. writeToParcel and createFromParcel must handle the same fields in the same order: three
 * strings, four flags, the optional permission, the resource id, then the member count. Any new or
 * moved field has to change on both sides.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission

data class BoardInfoUiModel(
    val uid: String,
    val emoji: String,
    val title: String,
    val isShared: Boolean = false,
    val activated: Boolean = true,
    val isSponsored: Boolean = false,
    val isPagesBoard: Boolean = false,
    val permission: BoardAccessPermission?,
    @StringRes
    val userRoleStringResource: Int,
    val formattedMemberCount: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardInfoUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<BoardInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): BoardInfoUiModel {
            // The !! reads rely on writeToParcel only writing non-null properties into those
            // slots.
            return BoardInfoUiModel(
                uid = parcel.readString()!!,
                emoji = parcel.readString()!!,
                title = parcel.readString()!!,
                isShared = parcel.readInt() != 0,
                activated = parcel.readInt() != 0,
                isSponsored = parcel.readInt() != 0,
                isPagesBoard = parcel.readInt() != 0,
                permission = if (parcel.readInt() == 0) null else BoardAccessPermission.valueOf(parcel.readString()!!),
                userRoleStringResource = parcel.readInt(),
                formattedMemberCount = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BoardInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(emoji)
        parcel.writeString(title)
        // Booleans go out as 1 or 0 and are read back as true for any non-zero value.
        parcel.writeInt(if (isShared) 1 else 0)
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeInt(if (isSponsored) 1 else 0)
        parcel.writeInt(if (isPagesBoard) 1 else 0)
        // A 0/1 flag comes before the enum name so that null survives; the name must match a
        // BoardAccessPermission constant on reading, or valueOf throws.
        if (permission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(permission.name)
        }
        parcel.writeInt(userRoleStringResource)
        parcel.writeString(formattedMemberCount)
    }
}
