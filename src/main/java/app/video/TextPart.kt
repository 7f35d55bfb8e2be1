/*
 * Holds one piece of text: plain text, or a link with its pieces.
 */
package app.video

data class TextPart(val text: String?,  val link: String?, val linkParts: ArrayList<LinkChunk>?)
