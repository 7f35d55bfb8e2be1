/*
 * Adds one content item to the page being edited: it builds a FolderItem, appends it to the items
 * and addedItems lists, and may name an unnamed page after a headline. It then tracks an analytics
 * event whose name and properties depend on the item kind and on form or checkout settings. Last,
 * it creates a new page or adds the item to the existing one, and holds the itemAdded flag for
 * three seconds.
 */
package app.pages

import analytics.Analytics
import app.menu.BoardItemKind
import app.compose2.ButtonStyle
import app.ui.state.CheckoutPresentationModel
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.Profile
import app.analytics2.AnalyticsEvent
import app.form.presentation.FormPresentationModel
import forms.PostSubmissionAction
import keys.BoardIds
import app.video.CacheKeys
import kotlinx.coroutines.delay
import tracking.putIfNotNull
import tracking.putValueIfNotNull

suspend fun PagesViewModel.addPageItem(
    label: String?,
    itemId: String?,
    kind: BoardItemKind,
    text: String?,
    formData: FormPresentationModel?,
    template: CheckoutPresentationModel?,
    buttonInfo: ButtonStyle?,
    contentType: ContentType,
    content: String?,
    subtitle: String?,
    width: Int?,
    height: Int?,
    profile: Profile?,
) {
    // A supplied label is used as the item key; otherwise a random 28-character key is made, and
    // without an itemId the folder item id is built from that key at index 0.
    val newItemId = label ?: CacheKeys.randomString(28)
    val folderItemId = itemId ?: CacheKeys.buildIndexKey(0, newItemId)
    val itemsValue = items
    // Read before the name can be filled in below, so the setPageName branch later still knows the
    // page started unnamed.
    val isPageNameEmpty = pageName.value.isEmpty()
    // An unnamed page takes its name from a new headline unless a titled text item already exists
    if (isPageNameEmpty && kind === BoardItemKind.HEADLINE &&
        !itemsValue.value.any {
            it.type === ContentType.TEXT && it.title != null && it.text == null
        }
    ) {
        // A 50-character headline keeps only its first 30 characters; a null text gives an empty
        // name.
        pageName.value = text?.take(30) ?: ""
    }
    val form = if (formData != null) formPresentationModelToForm(formData) else checkoutPresentationModelToForm(template)
    val shortcut = buttonInfo?.type
    val folderItem = FolderItem(
        id = folderItemId,
        type = contentType,
        title = text,
        body = content,
        text = subtitle,
        width = width,
        height = height,
        itemContentType = shortcut,
        form = form,
        profile = profile,
    )
    handleImageSelection(kind)
    // A new list is assigned rather than changed in place, so the holder gets a new value.
    val tmpArrayListPair = itemsValue.value.toMutableList()
    tmpArrayListPair.add(folderItem)
    itemsValue.value = tmpArrayListPair

    val tmpArrayListPair2 = addedItems.value.toMutableList()
    tmpArrayListPair2.add(folderItem)
    addedItems.value = tmpArrayListPair2

    val formSettings = formData?.settings
    val eventName = when (kind) {
        BoardItemKind.FORM -> "app_form_create"
        BoardItemKind.CHECKOUT -> "app_checkout_create"
        else -> "app_page_content_create"
    }
    // With a null boardId both parts are null, and the string template below yields "null-null"
    // for board_id.
    val boardPrefix = boardId?.let { BoardIds.firstPart(it) }
    val boardSuffix = boardId?.let { BoardIds.secondPart(it) }
    // Form settings take precedence over the template's; a missing or blank email gives false.
    val hasResponsesEmail =
        !(formSettings?.responsesEmail ?: template?.settings?.formSettings?.responsesEmail).isNullOrBlank()
    // Null when neither source has form settings, which leaves out both post_submission keys.
    val postSubmissionMessage: Boolean? = if (formSettings != null) {
        formSettings.postSubmission is PostSubmissionAction.Message
    } else {
        template?.settings?.formSettings?.let { it.postSubmission is PostSubmissionAction.Message }
    }
    // The fallback runs only when formData has no settings, because the let block returns a
    // Boolean.
    val googleSheets: Boolean? = formSettings?.let { it.sheetsEnabled && it.sheetsLinked && it.sheetId.isNotEmpty() }
        ?: isGoogleSheetsEnabled(template?.settings)
    val hasPaymentProvider = template?.settings?.payment?.providers?.isNotEmpty()
    val productCount = template?.products?.size
    val fieldsCount = template?.fields?.size
    val currency = template?.settings?.payment?.amount?.currency

    val tmpHashMapPairNavNature = mutableMapOf("board_id" to "$boardPrefix-$boardSuffix")
    tmpHashMapPairNavNature["content_type"] = kind.contentTypeName
    putIfNotNull(tmpHashMapPairNavNature, "key_id", folderItemId)
    putIfNotNull(tmpHashMapPairNavNature, "label", text)
    putIfNotNull(tmpHashMapPairNavNature, "content", content)
    putIfNotNull(tmpHashMapPairNavNature, "button_type", buttonInfo?.type)
    putIfNotNull(tmpHashMapPairNavNature, "page_id", pageId)
    putValueIfNotNull(tmpHashMapPairNavNature, "payment_provider", hasPaymentProvider)
    putValueIfNotNull(tmpHashMapPairNavNature, "product_count", productCount)
    putValueIfNotNull(tmpHashMapPairNavNature, "fields_count", fieldsCount)
    putIfNotNull(tmpHashMapPairNavNature, "currency", currency)
    putValueIfNotNull(tmpHashMapPairNavNature, "responses_email", hasResponsesEmail)
    if (postSubmissionMessage != null) {
        tmpHashMapPairNavNature["post_submission_message"] = postSubmissionMessage.toString()
        tmpHashMapPairNavNature["post_submission_redirect"] = (!postSubmissionMessage).toString()
    }
    if (googleSheets != null) {
        tmpHashMapPairNavNature["google_sheets"] = googleSheets.toString()
    }
    Analytics.track(AnalyticsEvent(eventName, tmpHashMapPairNavNature), false)

    // Stays true through the three-second delay until resetItemAdded clears it.
    itemAdded.value = true

    val context = buildPropertiesMap(form, profile, text, content, subtitle)
    // With no page yet, the just-added item's id is rewritten with index 1 of a new random id, and
    // the same id is passed to createPage.
    if (pageId == null) {
        val generatedId = CacheKeys.randomString(28)
        itemsValue.value = itemsValue.value.map { item ->
            if (item.id == folderItemId) item.copy(id = CacheKeys.buildIndexKey(1, generatedId)) else item
        }
        createPage(boardId, boardName, generatedId, listOf(context))
    } else {
        if (isPageNameEmpty) {
            nameAutoFilled = true
            setPageName(pageName.value)
        }
        // The repository gets newItemId, not the composite folderItemId kept in the local list.
        pagesRepository.addItems(boardId, pageId, newItemId, listOf(context))
    }

    // The caller stays suspended for these three seconds.
    delay(3000L)
    resetItemAdded()
}
