package analytics2

import facebook.FacebookEventLogger

/**
 * Passed to lazy() as its initializer, so appContext must be set first.
 */
class ContextHelperProvider : () -> FacebookEventLogger {
    override fun invoke(): FacebookEventLogger =
        FacebookEventLogger(AnalyticsHelper.appContext)

}
