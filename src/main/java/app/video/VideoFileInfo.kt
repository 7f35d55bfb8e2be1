/*
 * Parcelable holder for a video's URI plus metadata fields that start null and are filled in after
 * construction.
 */
package app.video

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoFileInfo(
    val uri: Uri,
    var name: String? = null,
    var mime: String? = null,
    var size: Long? = null,
    var duration: Int? = null,
    var width: Int? = null,
    var height: Int? = null,
) : Parcelable
