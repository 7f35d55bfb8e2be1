/*
 * Turns a Firebase callable result's data into a list of CampaignBannerKeyboardInfo banners, one
 * per element of the returned list. Each element is read as a map, and each field is taken by key
 * with a safe cast, so a missing or wrongly typed field becomes null instead of failing. The
 * nested destination map and the type string are turned into a DestinationType and an
 * AwarenessBannerType before the banner is built.
 */
package app.garvetix

import co.selnenia.blisskeyboard.subscription.monetization.models.AwarenessBannerType
import app.monetization.CampaignBannerKeyboardInfo
import app.monetization.DestinationType
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class ActionItemsParser : Continuation<HttpsCallableResult, Any?> {
    override fun then(task: Task<HttpsCallableResult>): Any {
        val items = ArrayList<CampaignBannerKeyboardInfo>()
        // Data that is not a List gives an empty result rather than an error.
        val tasks = task.result.getData() as? List<*>
        if (tasks != null) {
            for (item in tasks) {
                // A null element yields a banner with every field null; a non-null element that is
                // not a HashMap throws ClassCastException.
                val itemMap = item as HashMap<*, *>?
                val icon = itemMap?.get("icon") as? String
                val text = itemMap?.get("text") as? String?
                val url = itemMap?.get("url") as? String
                val id = itemMap?.get("id") as? String
                // Only an Int survives this cast; a number of another type gives null.
                val validity = itemMap?.get("validity") as? Int
                val destinationMap = itemMap?.get("destination") as? HashMap<*, *>
                val destinationText = destinationMap?.get("text") as? String

                // Only destination type link with a non-null text becomes a Link; anything else,
                // including no destination map, stays Empty.
                var destination : DestinationType = DestinationType.Empty
                if (destinationMap != null) {
                    val destinationType = destinationMap["type"]
                    if (destinationType == "link") {
                        val destinationLink = destinationText
                        if (destinationLink != null) {
                            destination = DestinationType.Link(destinationLink)
                        }
                    }
                }
                val body = itemMap?.get("body") as? String
                val title = itemMap?.get("title") as? String
                val actionItemType = itemMap?.get("type") as? String
                // An unknown or missing type falls back, so a type value that matches no
                // serverName gives KEYBOARD_BANNER.
                val actionType = AwarenessBannerType.values().firstOrNull { it.serverName == actionItemType } ?: AwarenessBannerType.KEYBOARD_BANNER
                val campaignId = itemMap?.get("campaignId") as? String
                val buttonText = itemMap?.get("buttonText") as? String
                val emoji = itemMap?.get("emoji") as? String
                items.add(
                    CampaignBannerKeyboardInfo(
                        icon = icon,
                        text = text,
                        url = url,
                        validity = validity,
                        id = id,
                        destinationType = destination,
                        body = body,
                        title = title,
                        type = actionType,
                        campaignId = campaignId,
                        buttonText = buttonText,
                        emoji = emoji,
                    )
                )
            }
        }
        return items
    }
}
