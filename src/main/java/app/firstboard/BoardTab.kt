package app.firstboard

/** The quick-replies board's steps, in the order the flow shows them (one dash each). */
enum class BoardTab {
    IMAGES,
    LINKS,
    MESSAGES,
    PDFS,
}
