/*
 * Builds the desktop theme-picker CTA click event, sending the click type's value as click_type.
 */
package app.analytics2

import app.map.putIfNotBlank

class CtaClickEvent constructor(
    clickType: CtaClickType
) : AnalyticsEvent(
    "app_theme_picker_on_desktop_cta_click", mutableMapOf<String, String>().apply {
        putIfNotBlank("click_type", clickType.value)
    }
)
