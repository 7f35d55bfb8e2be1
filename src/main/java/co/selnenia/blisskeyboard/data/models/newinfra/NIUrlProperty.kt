/*
 * Holds nine optional fields, five Float and four String, each defaulting to null so a caller can
 * set any subset by name.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIUrlProperty(
    val s: Float? = null,
    val w: Float? = null,
    val h: Float? = null,
    val d: Float? = null,
    val p: Float? = null,
    val i: String? = null,
    val c: String? = null,
    val x: String? = null,
    val ap: String? = null,
)
