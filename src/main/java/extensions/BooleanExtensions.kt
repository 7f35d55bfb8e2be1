package extensions

/** A missing (null) flag counts as false. */
val Boolean?.bool: Boolean
    get() = this ?: false
