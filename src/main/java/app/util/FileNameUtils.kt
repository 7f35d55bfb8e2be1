package app.util

/**
 * Builds link and file names from their parts.
 */
object FileNameUtils {

    /**
     * Appends [part] to [base] as it is; a null part leaves the base alone.
     */
    fun join(base: String, part: String?): String = base + (part ?: "")
}
