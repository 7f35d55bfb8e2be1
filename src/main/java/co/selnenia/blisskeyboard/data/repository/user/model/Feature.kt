/*
 * Holds one Boolean flag per plan feature, each defaulting to false, so a Feature built with no
 * arguments has every flag off; Plan keeps it in its nullable features field.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class Feature(
    val contentRestrictions: Boolean = false,
    val saveImages: Boolean = false,
    val uploadAudio: Boolean = false,
    val uploadVideo: Boolean = false,
    val unbrandedPages: Boolean = false,
    val advancedForms: Boolean = false,
    val analytics: Boolean = false,
    val screenshots: Boolean = false,
    val downloadVideos: Boolean = false,
    val copyReceivedContent: Boolean = false,
    val coeditors: Boolean = false,
    val forms: Boolean = false,
    val checkout: Boolean = false,
    val paypal: Boolean = false,
    val pages: Boolean = false,
    val editor: Boolean = false,
    val customPages: Boolean = false,
    val downloads: Boolean = false,
)
