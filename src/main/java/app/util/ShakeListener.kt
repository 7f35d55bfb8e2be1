package app.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import co.selnenia.blisskeyboard.ui.RootActivity
import kotlin.math.sqrt

/**
 * Accelerometer listener for ShakeDetector: a reading whose force exceeds [SHAKE_THRESHOLD_G]
 * (in units of gravity) is a shake, and [onShakeDetected] runs at most once per [SHAKE_GAP_MS].
 */
class ShakeListener(private val onShakeDetected: RootActivity.OnShakeCallback) : SensorEventListener {
    private var lastShakeAt = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        if (gForce < SHAKE_THRESHOLD_G) return
        val now = System.currentTimeMillis()
        if (now - lastShakeAt < SHAKE_GAP_MS) return
        lastShakeAt = now
        onShakeDetected.onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private companion object {
        const val SHAKE_THRESHOLD_G = 2.7f
        const val SHAKE_GAP_MS = 1000L
    }
}
