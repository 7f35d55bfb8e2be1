package util

/** Defaults for map-valued model fields. */
object MapUtils {
    /** No parameters set: an empty map, so a user without stored parameters still has one. */
    fun defaultParameters(): Map<String, String> = emptyMap()
}
