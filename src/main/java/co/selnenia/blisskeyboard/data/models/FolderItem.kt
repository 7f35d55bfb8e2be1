/*
 * Describes one mutable folder entry as a ContentType plus optional strings, parcelled as six
 * strings with the type stored by its enum name.
 */
package co.selnenia.blisskeyboard.data.models

import android.os.Parcel
import android.os.Parcelable
import co.selnenia.blisskeyboard.data.models.content.ContentType

data class FolderItem(
  var id: String? = null,
  var type: ContentType = ContentType.UNSUPPORTED,
  var emoji: String? = null,
  var title: String? = null,
  var text: String? = null,
  var image: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // The name is written rather than the ordinal, so reading resolves the type by name; the field
    // order must match createFromParcel.
    out.writeString(type.name)
    out.writeString(emoji)
    out.writeString(title)
    out.writeString(text)
    out.writeString(image)
  }

  companion object CREATOR : Parcelable.Creator<FolderItem> {
    override fun createFromParcel(parcel: Parcel): FolderItem {
      return FolderItem(
        parcel.readString(),
        ContentType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }
    override fun newArray(size: Int): Array<FolderItem?> {
      return arrayOfNulls(size)
    }
  }
}
