package app.video

/**
 * Host of a video link; VideoClipInfoCollector reads its title and thumbnail from each host.
 */
enum class VideoSource {
    YouTube,
    Vimeo,
}
