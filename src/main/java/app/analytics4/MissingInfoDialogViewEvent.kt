/*
 * Builds a missing-info dialog view event that records the screen and, as "true" or "false"
 * strings, whether a payment provider, a responses email or a Google Sheet is missing. The primary
 * constructor accepts any event name.
 */
package app.analytics4

import app.analytics2.AnalyticsEvent

internal class MissingInfoDialogViewEvent(
    eventName: String,
    screen: String,
    paymentProviderMissing: Boolean,
    responsesEmailMissing: Boolean,
    googleSheetMissing: Boolean
) : AnalyticsEvent(
    eventName = eventName,
    properties = linkedMapOf(
        "screen" to screen,
        "payment_provider_missing" to paymentProviderMissing.toString(),
        "responses_email_missing" to responsesEmailMissing.toString(),
        "google_sheet_missing" to googleSheetMissing.toString()
    )
) {

    /**
     * Callers that leave out the event name get app_page_missing_info_dialog_view. The other four
     * values pass through unchanged.
     */
    constructor(
        screen: String,
        paymentProviderMissing: Boolean,
        responsesEmailMissing: Boolean,
        googleSheetMissing: Boolean
    ) : this(
        eventName = "app_page_missing_info_dialog_view",
        screen = screen,
        paymentProviderMissing = paymentProviderMissing,
        responsesEmailMissing = responsesEmailMissing,
        googleSheetMissing = googleSheetMissing
    )
}
