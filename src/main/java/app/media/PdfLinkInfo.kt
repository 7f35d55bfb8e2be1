/*
 * Holds a link string with its PdfLinkType and an optional file name.
 */
package app.media

data class PdfLinkInfo(
    val link: String,
    val linkType: PdfLinkType,
    val fileName: String?
)
