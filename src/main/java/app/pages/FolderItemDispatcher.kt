/*
 * Routes a tapped folder item to the editor action that matches its content type and passes both
 * to the supplied event handler. Text picks a variant by which fields are filled. Links resolve a
 * button type and log a click event first. Forms go through FolderItemClickHandler2, and video
 * uploads depend on the feature check and the item's state.
 */
package app.pages

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as ContentClickAnalyticsEvent
import app.map.putIfNotBlank
import app.paywall.editor.EditorAction
import app.compose2.ButtonStyle as ButtonType
import app.ui.loadinginput.detectLinkType
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Maps a tapped item to an editor action by content type; other types are ignored.
 */
class FolderItemDispatcher(private val eventHandler: (EditorAction, FolderItem) -> Unit, private val featureEnabled: () -> Boolean, private val viewModel: PagesViewModel, private val scope: CoroutineScope) : Function1<FolderItem, Unit> {
    override fun invoke(item: FolderItem) {
        when (item.type) {
            ContentType.TEXT -> {
                // Title and text both non-empty give AddOldText, and only a title gives
                // AddHeadline; anything else, for example a null title with text "Hi", gives
                // AddParagraph.
                if (!item.title.isNullOrEmpty() && !item.text.isNullOrEmpty()) {
                    eventHandler.invoke(EditorAction.AddOldText.INSTANCE, item)
                } else if (!item.title.isNullOrEmpty()) {
                    eventHandler.invoke(EditorAction.AddHeadline.INSTANCE, item)
                } else {
                    eventHandler.invoke(EditorAction.AddParagraph.INSTANCE, item)
                }
            }
            ContentType.IMAGE -> eventHandler.invoke(EditorAction.ShowImagePreview.INSTANCE, item)
            ContentType.VIDEO -> eventHandler.invoke(EditorAction.ShowVideoPreview.INSTANCE, item)
            // Shown only when the feature check passes, a thumbnail exists and the status is not
            // "processing"; otherwise the tap is ignored.
            ContentType.VIDEO_UPLOAD -> if (featureEnabled.invoke() && item.itemThumbnail != null && item.status != "processing") {
                eventHandler.invoke(EditorAction.ShowVideoUploadPreview.INSTANCE, item)
            }
            ContentType.LINK -> {
                val linkType = item.linkType
                // a known link type wins, otherwise the type is detected from the text
                val type: ButtonType = linkType?.let { value -> ButtonType.entries.firstOrNull { it.value == value } }
                    ?: run {
                        val text = item.text
                        // Reached when linkType is null or matches no ButtonType value; when there
                        // is no text either, the plain LINK type is used.
                        if (text != null) detectLinkType(text) else ButtonType.LINK
                    }
                val title = item.title
                val text = item.text
                val buttonValue = type.value
                // Click parameters always carry content_type and button_type. The item text as
                // label, its title as content and the page_preview source are added through
                // putIfNotBlank.
                val params = mutableMapOf("content_type" to "button", "button_type" to buttonValue)
                params.putIfNotBlank("label", text)
                params.putIfNotBlank("content", title)
                params.putIfNotBlank("source", "page_preview")
                // The click event is logged before the editor action is dispatched.
                AnalyticsHelper.logAnalyticsEvent(ContentClickAnalyticsEvent("app_page_content_click", params), false)
                // one button editor per button kind; the editor opens with the item's text
                eventHandler.invoke(when (type) {
                    // Types without a dedicated editor, LINK included, fall through to
                    // AddButtonLink.
                    ButtonType.ZOOM -> EditorAction.AddButtonZoom.INSTANCE
                    ButtonType.CALENDLY -> EditorAction.AddButtonCalendly.INSTANCE
                    ButtonType.WHATSAPP -> EditorAction.AddButtonWhatsapp.INSTANCE
                    ButtonType.TELEGRAM -> EditorAction.AddButtonTelegram.INSTANCE
                    ButtonType.MESSENGER -> EditorAction.AddButtonMessenger.INSTANCE
                    ButtonType.SMS -> EditorAction.AddButtonSms.INSTANCE
                    ButtonType.PHONE -> EditorAction.AddButtonPhone.INSTANCE
                    ButtonType.EMAIL -> EditorAction.AddButtonEmail.INSTANCE
                    ButtonType.PAYPAL -> EditorAction.AddButtonPaypal.INSTANCE
                    ButtonType.VENMO -> EditorAction.AddButtonVenmo.INSTANCE
                    ButtonType.CASHAPP -> EditorAction.AddButtonCashapp.INSTANCE
                    ButtonType.PROPAY -> EditorAction.AddButtonPropay.INSTANCE
                    else -> EditorAction.AddButtonLink.INSTANCE
                }, item)
            }
            // A checkout or a form opens its editor, or the form paywall while forms aren't on the user's plan.
            ContentType.FORM -> FolderItemClickHandler2(item, eventHandler as (EditorAction, FolderItem?) -> Unit, viewModel).onClick()
            ContentType.PROFILE -> eventHandler.invoke(EditorAction.AddProfile.INSTANCE, item)
            else -> {
            }
        }
    }
}
