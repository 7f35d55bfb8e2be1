/*
 * Carries three nullable strings as a Parcelable, so the value can pass through Android Bundles
 * and Intents.
 */
package co.selnenia.blisskeyboard.data.models

import android.os.Parcel
import android.os.Parcelable

data class ElementInfo (val contentOwnerId : String?, val contentId: String?, val contentTitle: String?) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(contentOwnerId)
    out.writeString(contentId)
    out.writeString(contentTitle)
  }

  companion object CREATOR : Parcelable.Creator<ElementInfo> {
    override fun createFromParcel(parcel: Parcel): ElementInfo {
      // Reads the strings in the same order writeToParcel wrote them; changing either order would
      // swap owner id, content id and title.
      return ElementInfo(parcel.readString(), parcel.readString(), parcel.readString())
    }
    override fun newArray(size: Int): Array<ElementInfo?> {
      return arrayOfNulls(size)
    }
  }
}
