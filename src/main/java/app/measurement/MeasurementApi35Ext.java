/*
 * Adds nothing to MeasurementManagerImpl; it only hands the platform MeasurementManager to the
 * superclass constructor.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApi35Ext extends MeasurementManagerImpl {

    public MeasurementApi35Ext(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
