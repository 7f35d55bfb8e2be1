/*
 * Holds one update message, with its sender, properties, time, board details and read or access
 * state, and passes it as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. Nullable nested objects, Booleans and the Int are each
 * preceded by a 1 or 0 presence int, while strings and the timestamp rely on Parcel's own null
 * handling.
 */
package co.selnenia.blisskeyboard.data.models.updates

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.Timestamp

data class UpdateMessage(
    var id: String? = null,
    var node: String? = null,
    var properties: UpdateMessageProperty? = null,
    var sender: UpdateSender? = null,
    var time: Timestamp? = null,
    var type: String? = null,
    var isRead: Boolean? = null,
    var boardEmoji: String? = null,
    var boardTitle: String? = null,
    var boardOwnerId: String? = null,
    var viewCount: Int? = null,
    var hasWriteAccess: Boolean? = null
) : Parcelable  {
    /**
     * One missed or extra read here shifts every later field onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UpdateMessageProperty.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UpdateSender.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(
            UpdateMessage::class.java.classLoader
        ),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(node)

        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            properties!!.writeToParcel(parcel, flags)
        }

        if (sender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sender!!.writeToParcel(parcel, flags)
        }

        parcel.writeParcelable(time, flags)
        parcel.writeString(type)

        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRead!!) 1 else 0)
        }

        parcel.writeString(boardEmoji)
        parcel.writeString(boardTitle)
        parcel.writeString(boardOwnerId)

        // A viewCount of 5 is written as 1 and then 5, and null is written as a single 0.
        if (viewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewCount!!)
        }

        if (hasWriteAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasWriteAccess!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateMessage> {
        override fun createFromParcel(parcel: Parcel): UpdateMessage {
            return UpdateMessage(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMessage?> {
            return arrayOfNulls(size)
        }
    }
}
