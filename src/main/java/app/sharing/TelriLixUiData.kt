/*
 * Describes one member row in a sharing UI and parcels it by hand. writeToParcel and the Parcel
 * constructor must match order exactly: icon and backgroundColor get a 0/1 presence int before any
 * value, and enums travel as their names.
 */
package app.sharing

import android.os.Parcel
import android.os.Parcelable
import app.telrilix.ui.MemberAction
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission

data class TelriLixUiData(
    val icon: Int?,
    val backgroundColor: Recipient?,
    val fontColor: Int,
    val email: String,
    val counterText: String?,
    val activePermission: BoardAccessPermission,
    val editorsActions: List<MemberAction>
) : Parcelable {

    /**
     * Each argument reads the next slot in write order; for example, a null icon leaves a single
     * 0, so the next readInt is the backgroundColor presence flag.
     */
    constructor(source: Parcel) : this(if (source.readInt() == 0) {
        null
    } else {
        source.readInt()
    }, if (source.readInt() == 0) {
        null
    } else {
        Recipient.CREATOR.createFromParcel(source)
    }, source.readInt(), source.readString()!!, source.readString(), BoardAccessPermission.valueOf(source.readString()!!), List(source.readInt()) { MemberAction.valueOf(source.readString()!!) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (icon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(icon)
        }
        if (backgroundColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Recipient writes inline into this parcel, so the constructor must call its
            // CREATOR at the matching point.
            backgroundColor.writeToParcel(this, flags)
        }
        writeInt(fontColor)
        writeString(email)
        writeString(counterText)
        // On read, valueOf throws if a stored name no longer matches a constant.
        writeString(activePermission.name)
        // Actions are written as a count followed by each enum name
        writeInt(editorsActions.size)
        for (action in editorsActions) {
            writeString(action.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelriLixUiData> = object : Parcelable.Creator<TelriLixUiData> {
            override fun createFromParcel(source: Parcel): TelriLixUiData = TelriLixUiData(source)
            override fun newArray(size: Int): kotlin.Array<TelriLixUiData?> = arrayOfNulls(size)
        }
    }
}
