package app.pages

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as ContentClickAnalyticsEvent
import app.analytics2.PairFactory
import app.map.MapExtensions
import app.paywall.editor.EditorAction
import app.sharing.ButtonType
import app.ui.loadinginput.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Maps a tapped item to an editor action by content type; form, checkout and profile are resolved
 * in coroutines, other types are ignored.
 */
class FolderItemDispatcher(private val eventHandler: (EditorAction, FolderItem) -> Unit, private val featureEnabled: () -> Boolean, private val viewModel: PagesViewModel, private val scope: CoroutineScope) : Function1<FolderItem, Unit> {
    override fun invoke(item: FolderItem) {
        when (item.type) {
            ContentType.TEXT -> {
                // Title and text give AddParagraphOrText, title alone gives AddHeadline, anything
                // else, including both empty, gives AddParagraph.
                if (!item.title.isNullOrEmpty() && !item.text.isNullOrEmpty()) {
                    eventHandler.invoke(EditorAction.AddParagraphOrText, item)
                } else if (!item.title.isNullOrEmpty()) {
                    eventHandler.invoke(EditorAction.AddHeadline, item)
                } else {
                    eventHandler.invoke(EditorAction.AddParagraph, item)
                }
            }
            ContentType.IMAGE -> eventHandler.invoke(EditorAction.ShowImagePreview, item)
            ContentType.VIDEO -> eventHandler.invoke(EditorAction.ShowVideoPreview, item)
            // Opens only with the feature on, a thumbnail present and status not "processing";
            // otherwise the tap does nothing.
            ContentType.VIDEO_UPLOAD -> if (featureEnabled.invoke() && item.itemThumbnail != null && item.status != "processing") {
                eventHandler.invoke(EditorAction.ShowVideoUploadPreview, item)
            }
            ContentType.LINK -> {
                val linkType = item.linkType
                // a known link type wins, otherwise the type is detected from the text
                val type: ButtonType = linkType?.let { value -> ButtonType.entries.firstOrNull { it.value == value } }
                    ?: run {
                        val text = item.text
                        // An unrecognised linkType value also falls through to detection; with no
                        // text the type defaults to LINK.
                        if (text != null) LinkDetector.detectLinkType(text) else ButtonType.LINK
                    }
                val title = item.title
                val text = item.text
                val buttonValue = type.value
                // The click is logged with source page_preview before any editor opens.
                val params = mutableMapOf(PairFactory.makePair(buttonValue, "button", "content_type", "button"), "button_type" to buttonValue)
                MapExtensions.putString(params, "label", text)
                MapExtensions.putString(params, "content", title)
                MapExtensions.putString(params, "source", "page_preview")
                AnalyticsHelper.logAnalyticsEvent(ContentClickAnalyticsEvent("app_page_content_click", params), false)
                // one button editor per ButtonType ordinal
                when (type.ordinal) {
                    // Reordering ButtonType entries changes which editor opens; an ordinal above
                    // 12 throws.
                    0 -> eventHandler.invoke(EditorAction.EditLinkButton, item)
                    1 -> eventHandler.invoke(EditorAction.EditEmailButton, item)
                    2 -> eventHandler.invoke(EditorAction.EditPhoneButton, item)
                    3 -> eventHandler.invoke(EditorAction.EditSmsButton, item)
                    4 -> eventHandler.invoke(EditorAction.EditWhatsappButton, item)
                    5 -> eventHandler.invoke(EditorAction.EditCalendlyButton, item)
                    6 -> eventHandler.invoke(EditorAction.EditCashappButton, item)
                    7 -> eventHandler.invoke(EditorAction.EditVenmoButton, item)
                    8 -> eventHandler.invoke(EditorAction.EditPaypalButton, item)
                    9 -> eventHandler.invoke(EditorAction.EditInstagramButton, item)
                    10 -> eventHandler.invoke(EditorAction.EditTiktokButton, item)
                    11 -> eventHandler.invoke(EditorAction.EditDownloadButton, item)
                    12 -> eventHandler.invoke(EditorAction.EditContactButton, item)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Launched on the scope, so invoke returns before these editors open.
            ContentType.FORM -> scope.launch { FormItemContinuation(eventHandler, item).run() }
            ContentType.CHECKOUT -> scope.launch { CheckoutItemContinuation(item, eventHandler, viewModel).run() }
            ContentType.PROFILE -> scope.launch { ProfileItemContinuation(eventHandler, item).run() }
            else -> {
            }
        }
    }
}
