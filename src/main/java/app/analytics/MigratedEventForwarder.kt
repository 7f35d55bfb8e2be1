/*
 * Prepares a migrated event. It runs the optional transform hook, passes the context id to the
 * event and logs the result. The context's timestamp in seconds is converted to milliseconds and
 * formatted, and the text has UTC rewritten to Z.
 */
package app.analytics

import app.context.ExecutionContext
import app.time.DateFormatters
import com.segment.analytics.kotlin.core.BaseEvent
import java.util.Date
import java.util.concurrent.TimeUnit

class MigratedEventForwarder(
    private val hooks: AnalyticsConfig.MigrationHooks,
    private val context: ExecutionContext,
    private val config: AnalyticsConfig,
) : (BaseEvent) -> Unit {
    override fun invoke(event: BaseEvent) {
        hooks.transform?.invoke(event)
        event.p(context.id())
        val timestampSeconds = context.timestampSeconds()
        // A thrown error or a null formatter leaves this null, so the o call below is skipped.
        val timestamp =
            runCatching {
                DateFormatters.formatters.get()?.let { format ->
                    format.format(Date().apply { time = TimeUnit.SECONDS.toMillis(timestampSeconds) })
                        .replace("UTC", "Z")
                }
            }.getOrNull()
        if (timestamp != null) {
            event.o(timestamp)
        }
        config.logger.log("forwarding migrated event: $event", null)
    }
}
