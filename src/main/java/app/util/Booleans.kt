package app.util

/** The value itself, or defaultValue when it is null. */
fun Boolean?.parseBooleanOrDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue
