/*
 * Builds the "app_google_sheets_integration_click" event from three flags; the second constructor
 * instead passes any name and map straight through.
 */
package app.analytics2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GoogleSheetsIntegrationClickEvent extends AnalyticsEvent {
    public GoogleSheetsIntegrationClickEvent(boolean forCheckout, boolean isGoogleSheetsConnected, boolean hasPremium) {
        super(
                "app_google_sheets_integration_click",
                buildParams(forCheckout, isGoogleSheetsConnected, hasPremium)
        );
    }

    public GoogleSheetsIntegrationClickEvent(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }

    /**
     * Each flag becomes text: forCheckout chooses screen "checkout" or "form", and the other two
     * become "true" or "false". For example, (false, true, false) gives screen=form,
     * google_sheets_connected=true, has_premium=false.
     */
    private static Map buildParams(boolean forCheckout, boolean isGoogleSheetsConnected, boolean hasPremium) {
        String screen = forCheckout ? "checkout" : "form";
        return MapsKt.mapOf(
                new Pair("screen", screen),
                new Pair("google_sheets_connected", String.valueOf(isGoogleSheetsConnected)),
                new Pair("has_premium", String.valueOf(hasPremium))
        );
    }
}
