/*
 * Builds an analytics event under a name the caller supplies. state is "new" when isNew is true,
 * otherwise "edit", and missing_info goes through putIfNotNull.
 */
package app.analytics4

import app.analytics2.AnalyticsEvent
import app.map.putIfNotNull

class FormEditStateEvent(
    eventName: String,
    isNew: Boolean,
    missingInfo: Boolean?
) : AnalyticsEvent(
    eventName = eventName,
    properties = linkedMapOf("state" to if (isNew) "new" else "edit").apply {
        putIfNotNull("missing_info", missingInfo)
    }
)
