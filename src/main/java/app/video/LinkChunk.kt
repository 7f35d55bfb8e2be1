/*
 * Holds one link piece: literal URL text, or a placeholder with its value.
 */
package app.video

data class LinkChunk(val  urlPart: String?, val paramName: String?, val paramValue: String?)
