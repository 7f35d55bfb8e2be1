package app.analytics2

/** A tap on a feature of the editor, named by [feature]. */
class FeatureClickEvent(feature: String) : AnalyticsEvent(
    "app_feature_click",
    mapOf("feature" to feature)
)
