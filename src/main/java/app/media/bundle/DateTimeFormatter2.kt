package app.media.bundle

/**
 * The message mapper's date formatter, handed in by the DI; the mapper formats message times itself.
 */
class DateTimeFormatter2
