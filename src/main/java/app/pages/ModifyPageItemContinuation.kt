/*
 * Finishes a page item edit. It logs a first-edit event while the preferences flag allows it. When
 * an item exists, it then logs either a replace event or a detailed edit event. In every case it
 * tells the view model the item was modified and sends the internal event. The edit event gathers
 * form and checkout settings into a string map, and form settings take precedence over the
 * checkout's own form settings.
 */
package app.pages

import analytics2.AnalyticsHelper
import app.analytics2.ContentEditEvent
import app.analytics2.ContentReplaceEvent
import app.analytics2.FirstContentEditEvent
import app.map.MapExtensions
import app.menu.BoardItemKind
import app.sharing.ButtonType
import app.text.BoardIdParts
import app.ui.state.CheckoutPresentationModel
import app.form.presentation.FormPresentationModel
import app.ui.state.PostSubmitAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.Profile
import kotlin.jvm.internal.Ref

class ModifyPageItemContinuation(val formState: FormPresentationModel?, val viewModel: PagesViewModel, val form: Form?, val profile: Profile?, val label: String?, val content: String?, val itemType: BoardItemKind, val folderItemRef: Ref.ObjectRef<FolderItem>, val keyId: String?, val isCreate: Boolean, val buttonType: ButtonType?, val pageData: CheckoutPresentationModel?) {
    suspend fun run() {
        val contentType = itemType.key
        val formSettings = formState?.formSettings
        // Built before any logging from the form, profile, label and content, and sent last
        // through garveTix.
        val internalEvent = viewModel.internalEvent(form, profile, label, content)
        // ordinals 9 and 10 are the form and checkout kinds
        val eventName = when (itemType.ordinal) {
            9 -> "app_form_edit"
            10 -> "app_checkout_edit"
            else -> "app_page_content_edit"
        }
        val boardIdTail = viewModel.boardId?.let { BoardIdParts.tail(it) }
        val preferences = viewModel.preferences
        // The flag is marked right after logging, so the first-edit event is sent only while
        // isFirstContentEdit still reports true.
        if (preferences.isFirstContentEdit()) {
            AnalyticsHelper.logAnalyticsEvent(FirstContentEditEvent(boardIdTail), false)
            preferences.markFirstContentEdited()
        }

        // With no folder item, neither the replace nor the edit event is logged, but the view
        // model update and the internal event below still run.
        if (folderItemRef.element != null) {
            if (isCreate) {
                // A null board id is sent as an empty string.
                AnalyticsHelper.logAnalyticsEvent(ContentReplaceEvent(contentType, viewModel.boardId ?: "", keyId, null, viewModel.pageShortcut), false)
            } else {
                val boardIdHead = viewModel.boardId?.let { BoardIdParts.head(it) }
                val boardIdTail2 = viewModel.boardId?.let { BoardIdParts.tail(it) }
                val pageShortcut = viewModel.pageShortcut
                val buttonValue = buttonType?.value
                val responsesEmail = formSettings?.responsesEmail
                // A non-null form email decides alone, so a blank one gives false even if the
                // checkout has an email; the checkout's form email is checked only when the form
                // has none.
                val responsesEmailConnected: Boolean = if (responsesEmail != null) {
                    !responsesEmail.isBlank()
                } else {
                    val checkoutEmail = pageData?.checkoutSettings?.formSettings?.responsesEmail
                    checkoutEmail != null && !checkoutEmail.isBlank()
                }
                // Null when neither form settings nor checkout form settings exist, which leaves
                // both post_submission keys out.
                val postSubmissionMessage: Boolean? = if (formSettings != null) {
                    formSettings.postSubmitAction is PostSubmitAction.Message
                } else {
                    pageData?.checkoutSettings?.formSettings?.let { it.postSubmitAction is PostSubmitAction.Message }
                }
                // When form settings exist their let always yields a Boolean, so
                // isGoogleSheetsConnected is consulted only when there are no form settings.
                val googleSheetsConnected: Boolean? = formSettings?.let { it.googleSheetsEnabled && it.googleAuthorized && it.spreadsheetId.length > 0 }
                    ?: PagesViewModel.isGoogleSheetsConnected(pageData?.checkoutSettings)
                val paymentProviderConnected: Boolean? = pageData?.checkoutSettings?.paymentSettings?.paymentProviders?.let { !it.isEmpty() }
                val productCount: Int? = pageData?.products?.size
                val fieldsCount: Int? = pageData?.fields?.size
                val currency = pageData?.checkoutSettings?.paymentSettings?.currency?.code
                // board_id joins the head and tail parts of the board id with a hyphen.
                val params = mutableMapOf("board_id" to "$boardIdHead-$boardIdTail2", "content_type" to contentType)
                MapExtensions.putString(params, "page_id", pageShortcut)
                MapExtensions.putString(params, "key_id", keyId)
                MapExtensions.putString(params, "label", label)
                MapExtensions.putValue(params, "payment_provider_connected", paymentProviderConnected)
                MapExtensions.putValue(params, "product_count", productCount)
                MapExtensions.putValue(params, "fields_count", fieldsCount)
                MapExtensions.putString(params, "currency", currency)
                MapExtensions.putString(params, "button_type", buttonValue)
                MapExtensions.putString(params, "content", content)
                MapExtensions.putValue(params, "responses_email_connected", responsesEmailConnected)
                // The redirect flag is the negation of the message flag; for example, message true
                // gives redirect "false".
                if (postSubmissionMessage != null) {
                    params["post_submission_message"] = postSubmissionMessage.toString()
                    params["post_submission_redirect"] = (!postSubmissionMessage).toString()
                }
                if (googleSheetsConnected != null) {
                    params["google_sheets_connected"] = googleSheetsConnected.toString()
                }
                AnalyticsHelper.logAnalyticsEvent(ContentEditEvent(eventName, params), false)
            }
        }
        // Runs after all logging, whether or not an item exists.
        viewModel.onPageItemModified(itemType)
        viewModel.garveTix.sendAnalytics(viewModel.boardId, viewModel.pageShortcut, keyId, internalEvent)
    }
}
