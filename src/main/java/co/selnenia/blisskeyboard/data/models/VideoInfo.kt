/*
 * Describes a video by title and thumbnail string, with an optional duration.
 */
package co.selnenia.blisskeyboard.data.models

data class VideoInfo(
    val title: String,
    val thumbnail: String,
    val duration:String? = null
)
