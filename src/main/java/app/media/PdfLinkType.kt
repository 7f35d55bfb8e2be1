package app.media

/** Where the link of a PDF item points: a file kept with the boards, or any other address. */
enum class PdfLinkType {
    BOARDS_PLAIN_LINK,
    EXTERNAL_LINK,
}
