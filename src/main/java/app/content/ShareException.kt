/*
 * Exception type that carries the error message of a failed share.
 */
package app.content

class ShareException(message: String) : Exception(message)
