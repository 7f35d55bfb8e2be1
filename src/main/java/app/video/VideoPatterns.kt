package app.video

/**
 * YouTube video links: watch, embed, shorts and youtu.be forms; group 1 is the video id.
 */
const val VIDEO_REGEX_PATTERN =
    "(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:\\S*&)?v=|embed/|shorts/|v/)|youtu\\.be/)([A-Za-z0-9_-]{11})"

/**
 * Vimeo video links, plain or under a channel, group or the player host; group 1 is the video id.
 */
const val VIDEO_ALT_REGEX_PATTERN =
    "(?:https?://)?(?:www\\.|player\\.)?vimeo\\.com/(?:video/|channels/[^/\\s]+/|groups/[^/\\s]+/videos/)?(\\d+)"
