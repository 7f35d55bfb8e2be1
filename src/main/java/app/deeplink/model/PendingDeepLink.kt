package app.deeplink.model

import navigation.DynamicLinkParams

/** A link the app was opened with, kept until the home screen's boards are there to handle it. */
data class PendingDeepLink(val params: DynamicLinkParams)
