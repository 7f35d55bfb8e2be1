/*
 * Adds nothing to MeasurementManagerImpl; it only hands the platform MeasurementManager to the
 * superclass constructor.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApi33Ext extends MeasurementManagerImpl {

    public MeasurementApi33Ext(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
