package app.pageeditor

import android.content.Context
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import app.util.ShakeDetector
import co.selnenia.blisskeyboard.data.models.LoadingState
import co.selnenia.blisskeyboard.ui.RootActivity
import logging.Logger

/**
 * Shared action with two branches: branch 0 logs "IMG loading" and marks the image state as loading,
 * any other branch builds a shake detector that opens the dev tools of the given activity.
 */
class DeferredAction(
    private val target: Any?,
    private val branch: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                // The cast checks only the raw type, so branch 0 relies on the caller passing a
                // state that holds LoadingState values.
                val state = target as MutableState<LoadingState<*>?>
                Logger.Crashlytics.log("### IMG loading")
                state.value = LoadingState.Loading
                // Unit is returned so both branches produce a value of type Any.
                Unit
            }
            else -> {
                val activity = target as RootActivity
                val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                activity.environmentRepository.getCurrentBackendEnvironment()

                // The detector is returned to the caller, and a shake calls openDevToolsActivity
                // on this activity.
                ShakeDetector(sensorManager, false, activity::openDevToolsActivity)
            }
        }
    }
}
