/*
 * Turns loosely typed server data into a banner destination, either a paywall or a text link.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

sealed class AwarenessBannerDestinationType(val serverName: String) {
    object Paywall : AwarenessBannerDestinationType("paywall")

    class Text(
        val link: String,
    ) : AwarenessBannerDestinationType("link")

    companion object {
        fun fromMap(map: HashMap<*, *>?): AwarenessBannerDestinationType {
            // A null map or a non-string "text" entry gives Paywall whatever "type" says.
            val link = map?.get("text") as? String ?: return Paywall

            // Only type "link" builds Text, so {"type":"link","text":"x"} gives Text("x") and any
            // other type gives Paywall.
            return when (map["type"] as? String) {
                "link" -> Text(link)
                else -> Paywall
            }
        }
    }
}
