/*
 * Holds optional feature entries, each null by default; the share-nudge dismiss count alone is a
 * NumberFeature rather than a Feature.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

data class Features(
    val keyboardChatExperience: Feature? = null,
    val openReceivedBoard: Feature? = null,
    val suggestedBoards: Feature? = null,
    val boardCover: Feature? = null,
    val followUps: Feature? = null,
    val unsplashCovers: Feature? = null,
    val shareNudgeOptOutDismissCount: NumberFeature? = null,
)
