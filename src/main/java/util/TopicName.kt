package util

/**
 * A board's topic name in the earlier format: this name followed by [suffix], without the
 * characters a messaging topic may not hold (only letters, digits and - _ . ~ % are allowed).
 */
fun String.cleanTopicName(suffix: String): String =
    (this + suffix).replace(Regex("[^a-zA-Z0-9_.~%-]"), "")
