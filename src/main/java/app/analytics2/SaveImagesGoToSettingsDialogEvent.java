/*
 * Builds the "app_save_images_go_to_settings_dialog" event recording which button was pressed, as
 * a single button entry built by PairFactory.
 */
package app.analytics2;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class SaveImagesGoToSettingsDialogEvent extends AnalyticsEvent {
    public SaveImagesGoToSettingsDialogEvent(@NotNull String button) {
        super(
                "app_save_images_go_to_settings_dialog",
                MapsKt.linkedMapOf(
                        PairFactory.makePair(button, "button", "button", button)
                )
        );
    }
}
