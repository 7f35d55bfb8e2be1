/*
 * Holds a board's shared and sponsored flags, its formatted member count and a string resource id
 * for the user's role, and makes them Parcelable so they can be put in a Bundle or Intent.
 * writeToParcel and CREATOR.createFromParcel must stay in step, because the reader takes the
 * values in exactly the order the writer put them. equals and hashCode compare the same four
 * fields, so equal models hash alike.
 */
package app.boarddetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class BoardDetailsInfoUiModel(
    val isShared: Boolean,
    val isSponsored: Boolean,
    val formattedMemberCount: String,
    @StringRes
    val userRoleStringResource: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero int as true.
        parcel.writeInt(if (isShared) 1 else 0)
        parcel.writeInt(if (isSponsored) 1 else 0)
        // The role resource is written before the member count, which is not the constructor's
        // order, and createFromParcel reads them back in this same order.
        parcel.writeInt(userRoleStringResource)
        parcel.writeString(formattedMemberCount)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardDetailsInfoUiModel) return false
        if (isShared != other.isShared) return false
        if (isSponsored != other.isSponsored) return false
        if (userRoleStringResource != other.userRoleStringResource) return false
        return formattedMemberCount == other.formattedMemberCount
    }

    override fun hashCode(): Int {
        var result = isShared.hashCode()
        result = 31 * result + isSponsored.hashCode()
        // The resource id is already an Int, so it is folded in directly without calling
        // hashCode().
        result = 31 * result + userRoleStringResource
        result = 31 * result + formattedMemberCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoardDetailsInfoUiModel(isShared=" + isShared + ", isSponsored=" + isSponsored +
                ", userRoleStringResource=" + userRoleStringResource +
                ", formattedMemberCount=" + formattedMemberCount + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardDetailsInfoUiModel> =
            object : Parcelable.Creator<BoardDetailsInfoUiModel> {
                override fun createFromParcel(parcel: Parcel): BoardDetailsInfoUiModel {
                    val isShared = parcel.readInt() != 0
                    val isSponsored = parcel.readInt() != 0
                    val userRoleStringResource = parcel.readInt()
                    // The count was written with writeString from a non-null property, so a parcel
                    // from writeToParcel yields non-null here, and the !! below throws if it does
                    // not.
                    val formattedMemberCount = parcel.readString()
                    return BoardDetailsInfoUiModel(
                        isShared,
                        isSponsored,
                        formattedMemberCount!!,
                        userRoleStringResource
                    )
                }

                override fun newArray(size: Int): Array<BoardDetailsInfoUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
