/*
 * Ties an accelerometer listener to a lifecycle owner. The listener is registered on resume and
 * unregistered on pause, so readings arrive only while the owner is resumed, and neither step runs
 * when enabled is false.
 */
package app.util

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.selnenia.blisskeyboard.ui.RootActivity

class ShakeDetector
constructor(private val sensorManager: SensorManager, private val enabled: Boolean, onShakeDetected: RootActivity.OnShakeCallback): DefaultLifecycleObserver
{
    private val listener: ShakeListener = ShakeListener(onShakeDetected)

    override fun onPause(owner: LifecycleOwner) {
        if(enabled) sensorManager.unregisterListener(listener)

    }

    override fun onResume(owner: LifecycleOwner) {
        if(enabled) {
            // Devices without an accelerometer get no registration.
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }
}
