/*
 * Parcelable record of content owner, id and title, each possibly null.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElementInfo(val contentOwnerId: String?, val contentId: String?, val contentTitle: String?) : Parcelable
