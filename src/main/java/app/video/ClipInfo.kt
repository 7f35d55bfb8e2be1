package app.video

/**
 * Title and thumbnail of a video link; description carries the formatted duration for Vimeo.
 */
data class ClipInfo(
    val title: String?,
    val thumbnail: String?,
    val description: String?,
)

/**
 * Progress of reading a video link's ClipInfo.
 */
sealed class ClipInfoState {
    object Loading : ClipInfoState()

    data class Loaded(val clipInfo: ClipInfo) : ClipInfoState()

    data class Failed(val error: String) : ClipInfoState()
}
