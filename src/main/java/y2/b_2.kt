/*
 * Factory function that looks up the platform MeasurementManager for the stored context and passes
 * it to e_2's constructor on each call.
 */
package y2

import android.adservices.measurement.MeasurementManager
import android.content.Context

class b_2(private val context: Context): (Context) -> e_2 {
    override fun invoke(it: Context): e_2 {
        val measurementManager = MeasurementManager.get(context)
        return e_2(measurementManager)
    }
}
