/*
 * Data record pairing a string id with a Long timestamp.
 */
package co.selnenia.blisskeyboard.data.models.content

data class AwarenessBannerDateSeenInfo (
    val id:String,
    val timestamp:Long
        )
