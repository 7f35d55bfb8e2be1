package common

/** A missing flag counts as false. */
fun Boolean?.isTrue(): Boolean = this == true
