package app.analytics2;

import com.google.firebase.messaging.e_2;

public final class SaveImagesPermissionEvent extends AnalyticsEvent {
    /**
     * Only two values are possible: true sends "all_photos" and false sends "not_allowed".
     */
    public SaveImagesPermissionEvent(boolean allAllowed) {
        super(
                "app_save_images_permission",
                e_2.a(
                        "permission",
                        allAllowed ? "all_photos" : "not_allowed"
                )
        );
    }
}
