package app.ui.layout2;

import density.BillingPeriod;
import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method contract taking a density, two longs and a billing period and returning a long.
 */
public interface TimedTransition {
    long interpolate(@NotNull Density Density, long j, @NotNull BillingPeriod billingPeriod, long j2);
}
