package tracking

import analytics2.AnalyticsHelper
import android.content.Context
import com.segment.analytics.kotlin.android.Analytics
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The analytics tracker that AnalyticsHelper feeds besides Firebase and Mixpanel: events and user
 * properties go to Segment under [AnalyticsHelper.analyticsKey].
 */
class AddLinkState(context: Context) {

    val analytics = Analytics(AnalyticsHelper.analyticsKey, context)

    fun trackEvent(name: String, properties: Map<String, String?>) {
        analytics.track(name, properties.toJson())
    }

    /** Sends [properties] as traits of [userId]. */
    fun setProperties(userId: String, properties: Map<String, String?>) {
        analytics.identify(userId, properties.toJson())
    }
}

fun AddLinkState.identify(userId: String) {
    analytics.identify(userId, JsonObject(emptyMap()))
}

private fun Map<String, String?>.toJson() = JsonObject(mapValues { JsonPrimitive(it.value) })
