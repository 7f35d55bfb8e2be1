/*
 * Carries a board's and a message's details between screens as a Parcelable. writeToParcel writes
 * the fields in one fixed order, and the Parcel constructor reads them back in that same order.
 */
package app.postmessage

import android.os.Parcel
import android.os.Parcelable
import co.selnenia.blisskeyboard.data.models.content.FolderItem

data class PostMessageBoardInfo (
    val boardOwnerId: String? = null,
    val boardId: String? = null,
    val boardEmoji: String? = null,
    val boardTitle: String? = null,
    val senderName: String? = null,
    val messageId: String? = null,
    val messageTitle: String? = null,
    val messageText: String? = null,
    val attachments: List<FolderItem>? = null,
    val isFromBoard: Boolean = true,
    ) : Parcelable {

    constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readString(), p.readString(),
        p.readString(), p.readString(), p.readString(), p.readString(),
        if (p.readInt() == 0) null else p.readInt().let { size ->
            ArrayList<FolderItem>(size).apply {
                for (i in 0 until size) add(FolderItem.CREATOR.createFromParcel(p))
            }
        },
        p.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(boardOwnerId)
        dest.writeString(boardId)
        dest.writeString(boardEmoji)
        dest.writeString(boardTitle)
        dest.writeString(senderName)
        dest.writeString(messageId)
        dest.writeString(messageTitle)
        dest.writeString(messageText)
        // An empty list writes flag 1 and size 0, so it comes back empty rather than null, while
        // two items write 1, 2 and then each item.
        val attachments = attachments
        if (attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachments.size)
            for (attachment in attachments) {
                attachment.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isFromBoard) 1 else 0)
    }

    class PostMessageBoardInfoCreator : Parcelable.Creator<PostMessageBoardInfo> {
        override fun createFromParcel(source: Parcel) = PostMessageBoardInfo(source)
        override fun newArray(size: Int) = arrayOfNulls<PostMessageBoardInfo>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PostMessageBoardInfo> = PostMessageBoardInfoCreator()
    }
}
