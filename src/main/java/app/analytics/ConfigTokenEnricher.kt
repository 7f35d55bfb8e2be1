/*
 * Stamps each non-null event with the config context's token and type android and returns it; null
 * passes through, and any other context kind fails the cast.
 */
package app.analytics

import app.context.ExecutionContext
import app.events.putProperty
import com.segment.analytics.kotlin.core.BaseEvent

class ConfigTokenEnricher(
    private val context: ExecutionContext
) : (BaseEvent?) -> BaseEvent? {
    override fun invoke(event: BaseEvent?): BaseEvent? {
        event?.putProperty("token", (context as ExecutionContext.ConfigContext).token)
        event?.putProperty("type", "android")
        return event
    }
}
