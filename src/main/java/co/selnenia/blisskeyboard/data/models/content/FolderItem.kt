/*
 * Holds one content entry as twenty mutable, mostly nullable fields and carries it through Android
 * Parcels. writeToParcel writes the fields in declaration order: strings as they are, the type as
 * its enum constant name, and the nullable numbers, the Boolean, Form and Profile each behind a
 * presence flag. CREATOR.createFromParcel reads them back in that same sequence, so the two
 * methods must change together. equals and hashCode both cover all twenty fields.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcel
import android.os.Parcelable

data class FolderItem(
    var id: String? = null,
    var type: ContentType = ContentType.UNSUPPORTED,
    var emoji: String? = null,
    var title: String? = null,
    var text: String? = null,
    var image: String? = null,
    var parentFolderId: String? = null,
    var shortcut: String? = null,
    var receivedContent: Boolean? = null,
    var pageThumbnail: String? = null,
    var folderAction: String? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var duration: Int? = null,
    var status: String? = null,
    var itemThumbnail: String? = null,
    var typeCode: String? = null,
    var linkType: String? = null,
    var form: Form? = null,
    var profile: Profile? = null,
) : Parcelable {
    /**
     * Naming the companion CREATOR gives FolderItem the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<FolderItem> {
        override fun createFromParcel(parcel: Parcel): FolderItem {
            // Kotlin evaluates constructor arguments left to right, so the reads consume the
            // parcel in parameter order, matching writeToParcel; reordering either side shifts
            // every later field.
            return FolderItem(
                parcel.readString(),
                ContentType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A 0 flag means null; otherwise a second int follows and any nonzero value
                    // reads as true, so false arrives as the pair 1, 0.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A width of 320 is stored as 1 then 320, and a null width as a single 0.
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // When the flag is nonzero, Form's fields are read inline from the current
                    // position, in the order Form.writeToParcel wrote them.
                    0 -> null
                    else -> Form.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    // Profile is @Parcelize, so its generated CREATOR is reached by name.
                    else -> (Profile::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>)
                        .createFromParcel(parcel) as Profile
                },
            )
        }

        /**
         * Lets Android allocate FolderItem arrays when parceling arrays; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<FolderItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Identity short-circuits first; otherwise each field is compared with ==, which counts two
     * nulls as equal and delegates to equals for Form and Profile.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderItem) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (emoji != other.emoji) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (parentFolderId != other.parentFolderId) return false
        if (shortcut != other.shortcut) return false
        if (receivedContent != other.receivedContent) return false
        if (pageThumbnail != other.pageThumbnail) return false
        if (folderAction != other.folderAction) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (duration != other.duration) return false
        if (status != other.status) return false
        if (itemThumbnail != other.itemThumbnail) return false
        if (typeCode != other.typeCode) return false
        if (linkType != other.linkType) return false
        if (form != other.form) return false
        if (profile != other.profile) return false

        return true
    }

    /**
     * Starts from id's hash, then for each following field multiplies by 31 and adds that field's
     * hash, with null adding 0; with a null id the second step is simply type.hashCode(). It uses
     * the same fields as equals, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (emoji?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (parentFolderId?.hashCode() ?: 0)
        result = 31 * result + (shortcut?.hashCode() ?: 0)
        result = 31 * result + (receivedContent?.hashCode() ?: 0)
        result = 31 * result + (pageThumbnail?.hashCode() ?: 0)
        result = 31 * result + (folderAction?.hashCode() ?: 0)
        result = 31 * result + (imageWidth?.hashCode() ?: 0)
        result = 31 * result + (imageHeight?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (itemThumbnail?.hashCode() ?: 0)
        result = 31 * result + (typeCode?.hashCode() ?: 0)
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + (form?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        return result
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        // Writes the constant name rather than the ordinal, and createFromParcel resolves it by
        // name, so renaming a ContentType constant changes what both sides rely on.
        dest.writeString(type.name)
        dest.writeString(emoji)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(image)
        dest.writeString(parentFolderId)
        dest.writeString(shortcut)
        if (receivedContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receivedContent == true) 1 else 0)
        }
        dest.writeString(pageThumbnail)
        dest.writeString(folderAction)
        if (imageWidth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check; the else branch already ensures a value.
            dest.writeInt(imageWidth!!)
        }
        if (imageHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageHeight!!)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }
        dest.writeString(status)
        dest.writeString(itemThumbnail)
        dest.writeString(typeCode)
        dest.writeString(linkType)
        // Form and Profile are written in place after their flag rather than as separate
        // parcelable references, so the reader must consume their fields inline.
        if (form == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            form?.writeToParcel(dest, flags)
        }
        if (profile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profile?.writeToParcel(dest, flags)
        }
    }
}
