package unnamed

import analytics2.AnalyticsHelper
import android.content.ComponentName
import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the share target that the user picked from the share nudge's chooser: the pick is
 * logged with the chosen app and, when the nudge carried one, the shared key.
 */
class NudgeHandler(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {
    fun handleTargetChosen(target: ComponentName, keyId: String?) {
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                "share_nudge_target_chosen",
                linkedMapOf("target_app" to target.packageName).apply { putIfNotBlank("key_id", keyId) },
            ),
            false
        )
    }
}
