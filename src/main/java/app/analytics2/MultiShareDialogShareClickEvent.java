/*
 * Provides one shared "app_multi_share_dialog_share_click" instance whose only parameter is
 * shared=images.
 */
package app.analytics2;

import java.util.Map;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public final class MultiShareDialogShareClickEvent extends AnalyticsEvent {
    /**
     * Collections.singletonMap is immutable, so any put on this map throws
     * UnsupportedOperationException instead of changing the shared instance's parameter.
     */
    @NotNull
    public static final MultiShareDialogShareClickEvent multiShareDialogShareClick =
            new MultiShareDialogShareClickEvent(
                    "app_multi_share_dialog_share_click",
                    Collections.singletonMap("shared", "images")
            );

    public MultiShareDialogShareClickEvent(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
