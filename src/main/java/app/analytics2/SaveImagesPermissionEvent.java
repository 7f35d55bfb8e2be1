/*
 * Builds "app_save_images_permission" with an immutable map holding exactly one entry.
 */
package app.analytics2;

import java.util.Collections;

public final class SaveImagesPermissionEvent extends AnalyticsEvent {
    /**
     * True gives permission=all_photos and false gives permission=not_allowed; no other value can
     * occur.
     */
    public SaveImagesPermissionEvent(boolean allAllowed) {
        super(
                "app_save_images_permission",
                Collections.singletonMap(
                        "permission",
                        allAllowed ? "all_photos" : "not_allowed"
                )
        );
    }
}
