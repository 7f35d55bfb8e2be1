package util

/** Joins the parts' text into one key, e.g. build("7", "-", null) gives "7-null". */
object KeyBuilder {
    @JvmStatic
    fun build(vararg parts: Any?): String = parts.joinToString("")
}
