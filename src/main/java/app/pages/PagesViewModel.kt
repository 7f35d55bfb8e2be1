package app.pages

import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import analytics2.PrefsWrapper
import app.analytics2.AnalyticsEvent
import app.compose2.ButtonStyle
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.media.MediaRepository
import app.menu.BoardItemKind
import app.paywall.editor.PageSource
import app.paywall.editor.EditorAction
import app.pelletra.CalvoRiaRepository
import app.quota.ActionSpec
import app.quota.QuotaStatus
import app.remoteconfig.RemoteConfigManager
import app.ui.state.CheckoutSettingsPresentationModel
import app.ui.state.CheckoutPresentationModel
import app.form.presentation.FormPresentationModel
import app.urls.UrlBuilder
import app.video.BoardUrlBuilder
import app.video.CacheKeys
import app.video.VideoFileInfo
import app.video.ClipInfoState
import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.boards.main.model.ButtonTextType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.Profile
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreviewScreen
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesRepository
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import app.data.firestore.DocumentStore
import forms.FormMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pagestate.PageMode
import prefs.PrefsRepository
import profile.ProfileMapper

/**
 * State and actions of the pages editor: the page's items, its web preview and the calls that
 * create and change the page on the server.
 */
class PagesViewModel(
    @JvmField val syncQueue: ContentSource,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val mediaRepository: MediaRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val remoteConfig: RemoteConfigManager,
    @JvmField val documentStore: DocumentStore,
    @JvmField val boardUrlBuilder: BoardUrlBuilder,
    @JvmField val envResolver: UrlBuilder,
    @JvmField val garveTix: GarveTix,
    @JvmField val firebaseAuth: FirebaseAuth,
    private val formMapper: FormMapper,
    private val profileMapper: ProfileMapper,
    @JvmField val webPagesRepository: WebPagesRepository,
    @JvmField val prefsRepository: PrefsRepository,
    @JvmField val calvoRiaRepository: CalvoRiaRepository,
    @JvmField val preferences: PrefsWrapper,
) : ViewModel() {

    @JvmField var boardId: String? = null
    @JvmField var folderId: String? = null
    @JvmField var parentFolderId: String? = null
    /** The page's id; null until the page exists on the server. */
    @JvmField var pageShortcut: String? = null
    @JvmField var pageId: String? = null
    @JvmField var templateCategoryName: String? = null
    @JvmField var templateName: String? = null
    @JvmField var themeId: String? = null
    @JvmField var templateTheme: Map<String, Any?>? = null
    @JvmField var creatingMode: CreatingMode = CreatingMode.NONE
    @JvmField var selectedItem: FolderItem? = null
    @JvmField var isFirstLoad = true
    @JvmField var canCreate = false
    @JvmField var isDirty = false
    private var boardActive = true
    private var formsAllowed = false
    private var checkoutAllowed = false

    val userId: String get() = firebaseAuth.currentUser?.uid ?: ""

    /** The page's items as shown; the saved order stays in [originalItems] until a reorder is saved. */
    @JvmField val items: MutableState<List<FolderItem>> = mutableStateOf(emptyList())
    @JvmField val originalItems: MutableState<List<FolderItem>> = mutableStateOf(emptyList())
    @JvmField val hiddenItemIds: MutableState<List<String>> = mutableStateOf(emptyList())
    @JvmField val thumbnails: MutableState<Map<String, String>> = mutableStateOf(emptyMap())
    @JvmField val pageName: MutableState<String> = mutableStateOf("")
    @JvmField val shortcut: MutableState<String?> = mutableStateOf(null)
    @JvmField val currentTab: MutableState<PageSource> = mutableStateOf(PageSource.Content.INSTANCE)
    @JvmField val previewScreen: MutableState<PagesWebPreviewScreen> = mutableStateOf(PagesWebPreviewScreen.EDITOR_PREVIEW)
    @JvmField val pageMode: MutableState<PageMode> = mutableStateOf(PageMode.Default)
    @JvmField val buttonType: MutableState<ButtonStyle> = mutableStateOf(ButtonStyle.NONE)
    @JvmField val isLoading: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val contentLoaded: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val dialogVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val personalizeTemplateVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val themesPickerBannerShown: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val bannerDismissed: MutableState<Boolean> = mutableStateOf(false)

    val pagesInHomescreen: Int get() = items.value.size

    fun initializeBoardId(
        boardId: String?,
        folderId: String?,
        parentFolderId: String?,
        boardActive: Boolean,
        formsAllowed: Boolean,
        checkoutAllowed: Boolean,
        templateCategoryName: String?,
        templateName: String?,
        creatingMode: CreatingMode,
        defaultPageName: String,
        navigationSource: Any?,
    ) {
        this.boardId = boardId
        this.folderId = folderId
        // A page already made stays the one edited when the view is made again (back from the form editor).
        this.pageShortcut = folderId ?: pageShortcut
        this.parentFolderId = parentFolderId
        this.boardActive = boardActive
        this.formsAllowed = formsAllowed
        this.checkoutAllowed = checkoutAllowed
        this.templateCategoryName = templateCategoryName
        this.templateName = templateName
        this.creatingMode = creatingMode
        personalizeTemplateVisible.value = templateName != null && creatingMode == CreatingMode.CREATED
        // A new page stays unnamed (the header shows its hint), so that its first headline names it.
    }

    /** Opens the upload screen for a picked video; VideoUploadSelector creates the page first when needed. */
    fun uploadVideo(videoFileInfo: VideoFileInfo, router: BoardView) {
        viewModelScope.launch { VideoUploadSelector(this@PagesViewModel, router, videoFileInfo).select() }
    }

    fun isPageInactive(): Boolean = !boardActive

    /** Whether the add menu offers [kind]: forms and checkouts only while the board allows them. */
    fun isItemKindAllowed(kind: BoardItemKind): Boolean = when (kind) {
        BoardItemKind.FORM -> formsAllowed
        BoardItemKind.CHECKOUT -> checkoutAllowed
        else -> true
    }

    /** The editor's top bar: the upgrade card while the board is inactive, the missing-info card while the page holds a form the board does not allow. */
    fun getEditorState(): AddItemsContinuation = when {
        isPageInactive() -> AddItemsContinuation.Large
        !formsAllowed && items.value.any { it.type == ContentType.FORM } -> AddItemsContinuation.Medium
        else -> AddItemsContinuation.Small
    }

    fun isCurrentUserBoard(): Boolean = boardId?.substringBefore("-") == userId

    fun setDialogVisible(visible: Boolean) {
        dialogVisible.value = visible
    }

    /** The items that the page shows: hidden items left out. */
    fun visibleItems(): ArrayList<FolderItem> =
        ArrayList(items.value.filter { it.id !in hiddenItemIds.value })

    /** Moves the shown item at [from] to where the shown item at [to] stands (a row dragged over another). */
    fun moveItem(from: Int, to: Int) {
        val shown = visibleItems()
        val moved = shown.getOrNull(from) ?: return
        val target = shown.getOrNull(to) ?: return
        items.value = items.value.toMutableList().apply {
            remove(moved)
            add(indexOf(target) + if (from < to) 1 else 0, moved)
        }
    }

    /**
     * Stores the order after a drag from [from] to [to] (shown indexes): the moved item goes before
     * the item that now follows it, or to the end; the stored order becomes the shown one.
     */
    fun saveItemOrder(from: Int, to: Int) {
        val moved = visibleItems().getOrNull(to)?.id ?: return
        if (from == to || pageShortcut == null) return
        val before = items.value.getOrNull(items.value.indexOfFirst { it.id == moved } + 1)?.id ?: ""
        originalItems.value = items.value
        inOrder { SaveReorderAction(this, moved, before)() }
    }

    /** Title and thumbnail of the video link being added; Loading until loadVideoThumbnail hears back. */
    @JvmField val videoThumbnail: MutableState<ClipInfoState> = mutableStateOf(ClipInfoState.Loading)

    private var thumbnailJob: Job? = null

    /** Reads the link's title and thumbnail from its host into [videoThumbnail]. */
    fun loadVideoThumbnail(url: String) {
        thumbnailJob?.cancel()
        videoThumbnail.value = ClipInfoState.Loading
        thumbnailJob = viewModelScope.launch {
            mediaRepository.observeMediaState(url).collect { videoThumbnail.value = it }
        }
    }

    fun loadItems(list: List<FolderItem>) {
        items.value = list
        originalItems.value = list
        contentLoaded.value = true
        // Content inserted from boards shows the loader until the page's stored items come back.
        isLoading.value = false
    }

    /** Keeps the preview thumbnails of the items that have one, keyed by item id. */
    fun updateThumbnails() {
        thumbnails.value = items.value.mapNotNull { item ->
            val thumb = item.itemThumbnail ?: item.pageThumbnail
            if (item.id != null && thumb != null) item.id!! to thumb else null
        }.toMap()
    }

    fun fetchTemplateTheme(themeId: String) {
        viewModelScope.launch {
            templateTheme = webPagesRepository.getTemplateTheme(themeId)
        }
    }

    /**
     * The message that refuses a change of the page: no server connection, or an inactive board.
     * Null when the page may be changed.
     */
    fun getBlockingMessage(): String? = when {
        !garveTix.isOnline() -> BoardsApp.appContext.getString(R.string.error_server_connection)
        isPageInactive() -> BoardsApp.appContext.getString(R.string.board_inactive_message)
        else -> null
    }

    suspend fun runAction(actionSpec: ActionSpec): Boolean =
        syncQueue.load(actionSpec) !is QuotaStatus.NotAllowed

    /** Whether a button's text fits what the button opens: a phone number, an email or a URL. */
    fun isValidButtonText(text: String, type: ButtonTextType): Boolean {
        val value = text.trim()
        return when (type) {
            ButtonTextType.NoValidation -> true
            ButtonTextType.Phone -> Patterns.PHONE.matcher(value).matches()
            ButtonTextType.Email -> Patterns.EMAIL_ADDRESS.matcher(value).matches()
            ButtonTextType.AnyUrl -> Patterns.WEB_URL.matcher(value).matches()
            is ButtonTextType.SpecificUrl ->
                Patterns.WEB_URL.matcher(value).matches() && value.contains(type.domain, ignoreCase = true)
        }
    }

    fun onButtonDialogShown(style: ButtonStyle) {
        buttonType.value = style
    }

    /** Set once the page took its name from a headline inserted from a board. */
    @JvmField var pageNameChanged = false

    /** The page's name became [name]: the page is to be saved with it. */
    fun onPageNameChanged(name: String) {
        pageName.value = name
        isDirty = true
    }

    fun onPageItemModified(itemType: BoardItemKind) {
        isDirty = true
        updateThumbnails()
    }

    /** The item's content as the property map that the server stores. */
    fun buildPropertiesMap(form: Form?, profile: Profile?, title: String?, text: String?, image: String?): MutableMap<Any, Any> {
        val map = mutableMapOf<Any, Any>()
        title?.let { map["title"] = it }
        text?.let { map["text"] = it }
        image?.let { map["image"] = it }
        form?.let { map["form"] = formMapper.toProperties(it) }
        profile?.let { map["profile"] = profileMapper.toProperties(it) }
        return map
    }

    /** The analytics payload of an item edit. */
    fun internalEvent(form: Form?, profile: Profile?, label: String?, content: String?): Map<String, Any> =
        buildPropertiesMap(form, profile, label, content, null).mapKeys { it.key.toString() }

    /**
     * Creates the page in the folder [name] of [boardId]: the server adds the page node under the
     * index-0 key of [pageId] and the [content] items into the page after it (index 1 on).
     */
    fun createPage(boardId: String?, name: String?, pageId: String, content: List<Any>) {
        pageShortcut = CacheKeys.buildIndexKey(0, pageId)
        creatingMode = CreatingMode.CREATED
        val page = mapOf("type" to ContentType.PAGE.typeName, "title" to pageName.value)
        inOrder { garveTix.updateBoardPages(boardId, name, pageId, listOf(page) + content) }
        // Once stored, its link is read back: the editor follows only a page stored before it opened (FolderUpdatesSubscriber).
        inOrder {
            contentRepository.getRawFolder(boardId?.substringBefore("-"), boardId?.substringAfter("-").orEmpty(), CacheKeys.buildIndexKey(0, pageId))
                ?.shortcut?.let { shortcut.value = boardUrlBuilder.buildUrl(it) }
        }
    }

    /** Creates the page titled [pageName] in its parent folder (the board's root folder when none is given). */
    fun createPage(boardId: String?, pageName: MutableState<String>, pageId: String, content: List<Any>) =
        createPage(boardId, parentFolderId ?: boardId?.substringAfter("-")?.dropLast(1) + "~", pageId, content)

    /** The last save started; each save waits for the one before, so an item never reaches a page not stored yet. */
    internal var lastSave: Job? = null

    private fun inOrder(save: suspend () -> Unit) {
        val before = lastSave
        lastSave = viewModelScope.launch { before?.join(); save() }
    }

    /**
     * Stores a new or changed item: a page not saved yet is created with it, in the parent folder
     * (the board's root folder when none is given), else the item is written into the page.
     */
    private fun saveItem(item: FolderItem) {
        val board = boardId ?: return
        val page = pageShortcut
        if (page != null) {
            inOrder { calvoRiaRepository.saveFolderItem(item.copy(parentFolderId = page), board) }
            return
        }
        val key = CacheKeys.randomString(28)
        val parent = parentFolderId ?: board.substringAfter("-").dropLast(1) + "~"
        createPage(board, parent, key, listOf(buildPropertiesMap(item.form, item.profile, item.title, item.text, item.image).apply { put("type", item.type.typeName) }))
        // The page's first item is stored under the index-1 key of the page's key.
        val stored = item.copy(id = CacheKeys.buildIndexKey(1, key), parentFolderId = pageShortcut)
        items.value = items.value.map { if (it.id == item.id) stored else it }
        originalItems.value = originalItems.value.map { if (it.id == item.id) stored else it }
    }

    /** Stores [name] as the stored page's name: the setProperties callable sets it on the page's node in its parent folder. */
    fun setPageName(name: String) {
        val board = boardId ?: return
        val page = pageShortcut ?: return
        val parent = parentFolderId ?: board.substringAfter("-").dropLast(1) + "~"
        // GarveTix's setProperties call goes by the name sendAnalytics.
        inOrder { garveTix.sendAnalytics(board, parent, page, mapOf("title" to name)) }
    }

    /** [formData] is the form editor's result; it stands in for [form] when that is null. */
    @JvmOverloads
    fun createItem(
        itemType: BoardItemKind,
        uiData: Any? = null,
        contentIndexKey: String? = null,
        contentId: String? = null,
        title: String? = null,
        text: String? = null,
        image: String? = null,
        form: Form? = null,
        profile: Profile? = null,
        formData: FormPresentationModel? = null,
        linkType: String? = null,
        typeCode: String? = null,
        contentType: ContentType,
        imageWidth: Int? = null,
        imageHeight: Int? = null,
    ) {
        val form = form ?: formData?.let { formPresentationModelToForm(it) }
        // An unnamed page takes its name (cut to 30 characters) from a new headline, unless it already holds one.
        val named = pageName.value.isEmpty() && itemType == BoardItemKind.HEADLINE &&
            items.value.none { it.type == ContentType.TEXT && it.title != null && it.text == null }
        if (named) onPageNameChanged(title?.take(30) ?: "")
        // A page not stored yet is created under that name; a stored one is renamed.
        if (named && pageShortcut != null) setPageName(pageName.value)
        // A new item without a given key gets a random one, so that it can be edited and deleted.
        val item = FolderItem(
            id = contentId ?: contentIndexKey ?: CacheKeys.randomString(28),
            type = contentType,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            // A form's title is stored as its item's title (the stored form has none).
            title = title ?: form?.title,
            text = text,
            image = image,
            parentFolderId = pageShortcut,
            typeCode = typeCode,
            linkType = linkType,
            form = form,
            profile = profile,
        )
        items.value = items.value + item
        originalItems.value = originalItems.value + item
        onPageItemModified(itemType)
        saveItem(item)
    }

    /**
     * A profile from the profile editor: its photo (a file the editor cropped) is uploaded first, and the
     * profile, with the photo's uploaded address, is added to the page when [itemId] is null, else replaces
     * that item's profile. Nothing is saved when the upload fails.
     */
    fun saveProfile(profile: Profile, itemId: String?) {
        viewModelScope.launch {
            val image = ProfileImageUploader(this@PagesViewModel, profile.image, CacheKeys.randomString(28)).upload() ?: return@launch
            val uploaded = profile.copy(image = image)
            if (itemId == null) {
                createItem(BoardItemKind.PROFILE, null, null, null, uploaded.name, null, image, null, uploaded, null, null, null, ContentType.PROFILE)
            } else {
                updateFolderItem(BoardItemKind.PROFILE, null, itemId, uploaded.name, null, null, null, uploaded, false, image)
            }
        }
    }

    /** [formData] is the form editor's result; it stands in for [form] when that is null. */
    @JvmOverloads
    fun updateFolderItem(
        itemType: BoardItemKind,
        uiData: Any? = null,
        contentId: String? = null,
        title: String? = null,
        text: String? = null,
        formData: FormPresentationModel? = null,
        form: Form? = null,
        profile: Profile? = null,
        greyscale: Boolean = false,
        image: String? = null,
    ) {
        val form = form ?: formData?.let { formPresentationModelToForm(it) }
        fun FolderItem.changed() = copy(
            title = title ?: form?.title ?: this.title,
            text = text ?: this.text,
            image = image ?: this.image,
            form = form ?: this.form,
            profile = profile ?: this.profile,
        )
        items.value = items.value.map { if (it.id == contentId) it.changed() else it }
        originalItems.value = originalItems.value.map { if (it.id == contentId) it.changed() else it }
        onPageItemModified(itemType)
        items.value.firstOrNull { it.id == contentId }?.let { saveItem(it) }
    }

    /** A checkout from the checkout editor, added to the page as a form item. */
    fun createItem(widgetType: BoardItemKind, form: CheckoutPresentationModel?, type: ContentType) =
        createItem(itemType = widgetType, form = checkoutPresentationModelToForm(form), contentType = type)

    /** Changes the item [id]: a checkout's form, or a title and [header] text. */
    fun updateFolderItem(
        widgetType: BoardItemKind,
        id: String?,
        form: CheckoutPresentationModel? = null,
        title: String? = null,
        header: String? = null,
    ) = updateFolderItem(itemType = widgetType, contentId = id, title = title, text = header, form = checkoutPresentationModelToForm(form))

    /**
     * Logs an event that the web preview reports. A content click is logged with the clicked
     * item's type.
     */
    fun logWebAnalyticEvent(event: PagesWebAnalyticEvent) {
        when (event) {
            is PagesWebAnalyticEvent.FormEvent -> logAnalyticsEvent(event.event)
            is PagesWebAnalyticEvent.ContentClickEvent -> {
                val type = event.type ?: items.value.firstOrNull { it.id == event.id }?.type?.typeName
                logAnalyticsEvent("app_page_content_click", mapOf("key_id" to event.id, "content_type" to (type ?: "")))
            }
        }
    }

    fun logAnalyticsEvent(eventName: String, properties: Map<String, String> = emptyMap()) {
        val params = mapOf("board_id" to (boardId ?: ""), "page_id" to (pageShortcut ?: "")) + properties
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent(eventName, params), false)
    }

    fun logEditorView() = logAnalyticsEvent("app_page_editor_view")

    fun logPageSaved(created: Boolean) = logAnalyticsEvent(if (created) "app_page_created" else "app_page_saved")

    fun logUnsubscribedBannerView(isAllUnsubscribed: Boolean) =
        logAnalyticsEvent(if (isAllUnsubscribed) "app_page_unsubscribed_banner_view" else "app_page_banner_view")

    fun logMissingInfoBannerClick(source: PageSource?) =
        logAnalyticsEvent("app_page_missing_info_banner_click", source?.let { mapOf("source" to it.text) } ?: emptyMap())

    companion object {
        /**
         * The link a button opens, built from what was typed ([text]) for the button kind
         * [action]; [message] is the pre-filled text of an SMS or WhatsApp button. A plain link
         * gets "https://" in front when [addHttp] is set and it has no scheme.
         */
        @JvmStatic
        fun getShareText(text: String, textWrapper: Int?, message: String?, action: Any?, addHttp: Boolean): String {
            val body = message?.takeIf { it.isNotEmpty() }?.let { Uri.encode(it) }
            return when (action) {
                EditorAction.AddButtonPhone.INSTANCE -> "tel:$text"
                EditorAction.AddButtonSms.INSTANCE -> "sms:$text" + (body?.let { "?body=$it" } ?: "")
                EditorAction.AddButtonWhatsapp.INSTANCE -> "https://wa.me/${text.filter { it.isDigit() }}" + (body?.let { "?text=$it" } ?: "")
                EditorAction.AddButtonTelegram.INSTANCE -> "https://t.me/+${text.filter { it.isDigit() }}"
                EditorAction.AddButtonEmail.INSTANCE -> "mailto:$text"
                EditorAction.AddButtonMessenger.INSTANCE -> "https://m.me/" + text.replace(" ", "%20")
                else -> if (addHttp && !text.contains("://")) "https://$text" else text
            }
        }

        /** Whether a checkout's form sends its submissions to an authorized Google sheet; null without settings. */
        @JvmStatic
        fun isGoogleSheetsConnected(settings: CheckoutSettingsPresentationModel?): Boolean? =
            settings?.formSettings?.let { it.isGoogleAuthorized && it.googleSheetsUrl.isNotEmpty() }
    }
}
