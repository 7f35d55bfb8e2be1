/*
 * Sealed hierarchy of main-screen events: classes carry payloads, and data objects are
 * payload-free singletons whose toString returns a fixed label.
 */
package app.boards.main

import app.monetization.UpsellSource
import navigation.DynamicLinkParams

sealed class MainEvent {
    /**
     * Plain class, not data, so two instances with equal fields are not equal; isEnabled is fixed
     * true for every instance.
     */
    class ActionEvent(val title: String?, val subtitle: String?, val actionName: String?, val isFirst: Boolean, val isLast: Boolean,) : MainEvent() {
        val isEnabled: Boolean = true
    }

    class BoardUidEvent(val boardUid: String, val flag: Boolean) : MainEvent()

    class CampaignEvent(val campaign: String) : MainEvent()

    class IntEvent(val value: Int) : MainEvent()

    /**
     * Data class equality compares source, and toString is overridden to an upper-case label that
     * includes it.
     */
    data class MonetizationPaywallShow(val source: UpsellSource,) : MainEvent() {
        override fun toString(): String = "MONETIZATION_PAYWALL_SHOW(source=$source)"
    }

    class ShareFolderEvent(val shareFolderData: DynamicLinkParams) : MainEvent()

    /**
     * Data class, so two events with the same campaignId are equal.
     */
    data class ShowGeneralMultiTierPaywall(val campaignId: String) : MainEvent()

    /**
     * isSelected below is fixed true, not a constructor parameter.
     */
    class TemplateSelected(val title: String?, val subtitle: String?, val categoryId: String, val templateId: String, val isPremium: Boolean, val isNew: Boolean, val imageUrl: String?,) : MainEvent() {
        val isSelected: Boolean = true
    }

    class TextEvent(val text: String?) : MainEvent()

    /**
     * position and source are bare constructor parameters, not properties, so they cannot be read
     * from the event.
     */
    class TextTripleEvent(position: Int, val first: String?, val second: String?, val third: String?, source: String?) : MainEvent()

    /**
     * Each data object overrides toString with its own label.
     */
    data object AppUpdateNeeded : MainEvent() {
        override fun toString(): String = "APP_UPDATE_NEEDED"
    }

    data object BoardActivated : MainEvent() {
        override fun toString(): String = "BOARD_ACTIVATED"
    }

    data object BoardJoinError : MainEvent() {
        override fun toString(): String = "BOARD_JOIN_ERROR"
    }

    /**
     * CreateBoard and ShowMarketingForm use camel-case labels, unlike the upper-case ones.
     */
    data object CreateBoard : MainEvent() {
        override fun toString(): String = "CreateBoard"
    }

    data object HideProgressBar : MainEvent() {
        override fun toString(): String = "HIDE_PROGRESSBAR"
    }

    data object ListenerIdle : MainEvent() {
        override fun toString(): String = "LISTENER_IDLE"
    }

    /**
     * The label differs from the object name, so logs show NAVIGATE_TO_BOARD_EDITOR.
     */
    data object NavigateToCalvoRia : MainEvent() {
        override fun toString(): String = "NAVIGATE_TO_BOARD_EDITOR"
    }

    data object ShowAppReviewFlow : MainEvent() {
        override fun toString(): String = "SHOW_APP_REVIEW_FLOW"
    }

    /**
     * This one logs as SHOW_CONTENT_ACTIVATION.
     */
    data object ShowAlroLin : MainEvent() {
        override fun toString(): String = "SHOW_CONTENT_ACTIVATION"
    }

    data object ShowMarketingForm : MainEvent() {
        override fun toString(): String = "ShowMarketingForm"
    }

    data object ShowPhoneVerification : MainEvent() {
        override fun toString(): String = "SHOW_PHONE_VERIFICATION"
    }

    data object ShowProgressBar : MainEvent() {
        override fun toString(): String = "SHOW_PROGRESSBAR"
    }
}
