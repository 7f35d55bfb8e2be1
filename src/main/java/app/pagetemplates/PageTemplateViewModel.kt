package app.pagetemplates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.quota.ActionSpec
import app.quota.QuotaStatus
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesRepository
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateCategory
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateNavigationScreen
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplatePaywallNavigationData
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewState
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.isPremium
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the page templates gallery: the categories loaded from the server, the selected
 * category and the template shown in the preview sheet.
 */
class PageTemplateViewModel(
    @JvmField val syncQueue: ContentSource,
    @JvmField val webPagesRepository: WebPagesRepository,
    @JvmField val garveTix: GarveTix,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val firebaseAuth: FirebaseAuth,
) : ViewModel() {

    /** The board the new page goes to. */
    @JvmField var pageUrl: String? = null
    /** The folder the new page goes to. */
    @JvmField var pageSlug: String? = null
    /** Forms allowed on the new page. */
    @JvmField var isPremium = false
    /** Checkout allowed on the new page. */
    @JvmField var isSubscribed = false
    @JvmField var pageTitle: String? = null
    /** Whether the board is active. */
    @JvmField var isBusy = false
    @JvmField var selectedCategory: PageTemplateCategory? = null

    private var categories: List<PageTemplateCategory> = emptyList()
    private var language: String? = null

    val viewStateFlow = MutableStateFlow(
        PageTemplateViewState.initialPagesTemplateViewState(userRepository.getUser()?.plan?.features?.pages == true),
    )

    /** The paywall openings asked for by the preview; the fragment opens the upsell for each. */
    val paywallRequests = MutableSharedFlow<PageTemplatePaywallNavigationData>(extraBufferCapacity = 1)

    fun updateViewState(transform: (PageTemplateViewState) -> PageTemplateViewState) {
        viewStateFlow.update(transform)
    }

    /** Whether the user's plan allows [action]; a premium-only action counts as refused. */
    suspend fun isActionAllowed(action: ActionSpec): Boolean =
        when (syncQueue.load(action)) {
            is QuotaStatus.NotAllowed, is QuotaStatus.Premium -> false
            else -> true
        }

    suspend fun loadTemplatesJsonData() {
        val data = garveTix.getPagesTemplates() ?: return
        categories = data.categories
        language = data.language
        val createPageEnabled = isActionAllowed(ActionSpec.EditContent)
        updateViewState { state ->
            state.copy(
                categories = categories.map { it.toUiModel() },
                screen = PageTemplateNavigationScreen.TemplateScreen,
                categoryId = state.categoryId.ifEmpty { categories.firstOrNull()?.id ?: "" },
                createPageEnabled = createPageEnabled,
            )
        }
    }

    /** Loads the gallery and opens the preview of one template in it. */
    suspend fun openSelectedTemplate(categoryId: String, templateId: String) {
        loadTemplatesJsonData()
        setNewCategoryId(categoryId)
        onTemplatePreviewClicked(categoryId, templateId, false)
    }

    fun setNewCategoryId(categoryId: String) {
        selectedCategory = categories.firstOrNull { it.id == categoryId }
        updateViewState { it.copy(categoryId = categoryId) }
    }

    fun onTemplateClick(category: PageCategoryUiModel, template: PageTemplateUiModel, position: Int) {
        onTemplatePreviewClicked(category.id, template.id, false)
    }

    /** Builds the preview of a template and shows it in the preview sheet. */
    fun onTemplatePreviewClicked(categoryId: String, templateId: String, isDarkMode: Boolean) {
        val category = categories.firstOrNull { it.id == categoryId } ?: return
        val template = category.templates.firstOrNull { it.id == templateId } ?: return
        selectedCategory = category
        viewModelScope.launch {
            val json = webPagesRepository.getTemplatesPageJson(
                title = template.data.properties.title,
                content = template.data.content,
                urls = template.data.urls,
                language = language,
            )
            val allowed = !template.isPremium() || viewStateFlow.value.isUserSubscribed
            updateViewState {
                it.copy(
                    screen = PageTemplateNavigationScreen.TemplatePreviewScreen(allowed && it.createPageEnabled),
                    categoryId = categoryId,
                    previewLoadUrl = webPagesRepository.getPagesWebPreviewUrl(),
                    currentTemplatePageJson = json,
                    currentTemplate = template,
                )
            }
        }
    }

    /** A blank page: the page editor opens on a new page and this screen is left. */
    fun onCustomPageClick() {
        updateViewState {
            it.copy(screen = PageTemplateNavigationScreen.OpenNewPageScreen(pageUrl, pageSlug, isPremium, isSubscribed, isBusy, false))
        }
    }

    /** The preview's subscribe button: asks for the paywall, naming the template shown. */
    fun onSubscribeClicked() {
        paywallRequests.tryEmit(
            PageTemplatePaywallNavigationData("template_preview", viewStateFlow.value.currentTemplate?.data?.properties?.title),
        )
    }

    /**
     * Copies the chosen template into the board's folder as a new page under [pageSlug], then
     * opens it in the page editor. A failed copy stays on the preview.
     */
    fun onTemplateChosen(templateId: String, pageSlug: String) {
        viewModelScope.launch {
            val copied = runCatching {
                garveTix.copyTemplate(pageUrl, this@PageTemplateViewModel.pageSlug, templateId, pageSlug, false)
            }.getOrDefault(false)
            if (!copied) return@launch
            val template = viewStateFlow.value.currentTemplate
            updateViewState {
                it.copy(
                    screen = PageTemplateNavigationScreen.OpenSelectedTemplate(
                        pageUrl, this@PageTemplateViewModel.pageSlug, pageSlug, isPremium, isSubscribed,
                        selectedCategory?.nameFormatted, template?.data?.properties?.title, isBusy,
                    ),
                    pageToOpenId = pageSlug,
                )
            }
        }
    }

    private fun PageTemplateCategory.toUiModel() = PageCategoryUiModel(
        id = id,
        name = nameFormatted,
        thumbnail = thumbnail,
        templates = templates.map { PageTemplateUiModel(it.id, it.data.properties.title, it.thumbnail, it.isPremium()) },
    )
}
