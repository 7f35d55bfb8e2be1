package app.analytics2

/**
 * Builds the brand-change click event; existing_brand is added only when non-null, so an empty
 * brand is still sent.
 */
internal class BrandChangeClickEvent(existingBrand: String?) : AnalyticsEvent(
    eventName = "app_brand_change_click",
    properties = buildMap {
        if (existingBrand != null) {
            put("existing_brand", existingBrand)
        }
    }
)
