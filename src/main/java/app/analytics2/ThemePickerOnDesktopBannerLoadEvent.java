/*
 * Holds one shared, parameterless "app_theme_picker_on_desktop_banner_load" event instance.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public final class ThemePickerOnDesktopBannerLoadEvent extends AnalyticsEvent {
    public ThemePickerOnDesktopBannerLoadEvent(String eventName) {
        super(eventName);
    }

    /**
     * Callers reuse this instance, though the public constructor still accepts any other event
     * name.
     */
    @NotNull
    public static final ThemePickerOnDesktopBannerLoadEvent themePickerOnDesktopBannerLoad = new ThemePickerOnDesktopBannerLoadEvent(
            "app_theme_picker_on_desktop_banner_load"
    );
}
