/*
 * Holds the new-board screen's UI state and makes it Parcelable by hand. writeToParcel emits each
 * field in declaration order, and Creator.createFromParcel reads them back in that same order, so
 * the two methods must always change together.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import android.os.Parcel
import android.os.Parcelable
import app.sharing.NewMemberEmailData

data class NewBoardPageState(
  val isDismissed: Boolean = false,
  val showCoEditorsScreen: Boolean = false,
  val coEditors: List<NewMemberEmailData> = emptyList(),
  val boardName: String = "",
  val boardEmoji: String = "",
  val allowJoiningLinks: Boolean = true,
  val isBoardCreationProcessing: Boolean = false
) : Parcelable {
  class Creator : Parcelable.Creator<NewBoardPageState> {
    /**
     * Booleans come back as ints, and any nonzero value counts as true.
     */
    override fun createFromParcel(parcel: Parcel): NewBoardPageState {
      return NewBoardPageState(
        isDismissed = parcel.readInt() != 0,
        showCoEditorsScreen = parcel.readInt() != 0,
        coEditors = parcel.readInt().let { size ->
          ArrayList<NewMemberEmailData>(size).apply {
            // The size prefix written by writeToParcel tells how many entries follow, and a size
            // of zero gives an empty list.
            for (i in 0 until size) {
              add(NewMemberEmailData.CREATOR.createFromParcel(parcel))
            }
          }
        },
        boardName = parcel.readString()!!,
        boardEmoji = parcel.readString()!!,
        allowJoiningLinks = parcel.readInt() != 0,
        isBoardCreationProcessing = parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<NewBoardPageState?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NewBoardPageState> = Creator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeInt(if (isDismissed) 1 else 0)
    dest.writeInt(if (showCoEditorsScreen) 1 else 0)
    dest.writeInt(coEditors.size)
    coEditors.forEach { telriLix ->
      telriLix.writeToParcel(dest, flags)
    }
    dest.writeString(boardName)
    dest.writeString(boardEmoji)
    dest.writeInt(if (allowJoiningLinks) 1 else 0)
    dest.writeInt(if (isBoardCreationProcessing) 1 else 0)
  }
}
