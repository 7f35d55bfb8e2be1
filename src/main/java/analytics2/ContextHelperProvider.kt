/*
 * Builds a Facebook event logger on demand from AnalyticsHelper.appContext, which must be set
 * first.
 */
package analytics2

import com.facebook.appevents.AppEventsLogger

class ContextHelperProvider : () -> AppEventsLogger {
    override fun invoke(): AppEventsLogger =
        AppEventsLogger.newLogger(AnalyticsHelper.appContext)

}
