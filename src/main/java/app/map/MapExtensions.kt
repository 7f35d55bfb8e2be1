/*
 * Adds a map entry only for a non-null value (stored via toString) or a non-blank string.
 */
package app.map

fun MutableMap<String, String>.putIfNotNull(key: String, value: Any?) {
    value?.let { put(key, it.toString()) }
}

fun MutableMap<String, String>.putIfNotBlank(key: String, value: String?) {
    value
        ?.takeIf { it.isNotBlank() }
        ?.let { put(key, it) }
}
