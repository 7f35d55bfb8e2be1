/*
 * Shows a gallery of page templates in a Compose view and turns the view model's current screen
 * into navigation. onCreateView copies fragment arguments into PageTemplateViewModel, starts
 * loading either one chosen template or the whole template list, and starts relaying paywall
 * requests to the upsell. Content() redraws on each new view state: a spinner, the gallery with an
 * optional preview bottom sheet, or a router call that opens the page editor. navigateBack()
 * handles both the system Back callback registered in onResume and the dismissal of the preview
 * sheet.
 */
package app.pagetemplates

import analytics2.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateNavigationScreen
import components.TemplatePage
import components.TemplatePreviewWebView
import app.config.flags.ConfigFlagObserver
import app.pages.CreatingMode as CreatePageNavigationSource
import app.pages.PageType as CreatePageOrigin
import dagger.hilt.android.AndroidEntryPoint
import app.model.params.ParamsB
import app.monetization.UpsellSource
import config.flags.ScreenRecordingEnabledFlag
import com.mixpanel.android.sessionreplay.MPSessionReplay
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.boards.ui2.BoardView
import app.boards.ui2.IntegerListener as MainRouter
import unnamed.AppColors
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.Color

/**
 * Hilt injects configFlagRepository before the fragment's lifecycle callbacks run, so onResume can
 * read it.
 */
@AndroidEntryPoint
class PageTemplateFragment : HiltBaseFragment<BoardView>() {
    /**
     * The view model's viewStateFlow is the only state Content() draws from; the fragment changes
     * it through the view model's methods or updateViewState.
     */
    val viewModel: PageTemplateViewModel by viewModels()

    /**
     * Used only in onResume, to check whether screen recording should start.
     */
    @Inject
    lateinit var configFlagRepository: ConfigFlagObserver

    /**
     * Read from the arguments in onCreateView; a non-null value triggers the analytics event, and
     * the value "homescreen" makes navigateBack also call rootRouter.showHome().
     */
    private var templateViewSource: String? = null

    // Created on first composition and kept in the fragment
    private var navigator: LazyGridState? = null

    /**
     * Holds the callback added by the last onResume so that the next onResume can remove it before
     * adding a new one, and only one Back handler stays active.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Sets up the view model before any UI exists, so the first collected state already reflects
     * the arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        templateViewSource = arguments?.getString("args_template_view_source")

        viewModel.apply {
            // A missing category or template argument becomes an empty string, which sends the
            // load below to the full template list instead of a single template.
            val categoryId = arguments?.getString("args_category_id") ?: ""
            val templateId = arguments?.getString("args_template_id") ?: ""
            this.pageUrl = arguments?.getString("board_uid_key")
            this.pageSlug = arguments?.getString("parent_folder_id_key")
            this.isPremium = arguments?.getBoolean("args_forms_allowed") ?: false
            this.isSubscribed = arguments?.getBoolean("args_checkout_allowed") ?: false
            this.pageTitle = arguments?.getString("args_link_shortcut")
            this.isBusy = arguments?.getBoolean("args_is_board_active") ?: false
            // Runs in viewModelScope, so the load is not tied to this view. For example,
            // categoryId "a" with templateId "" fails the isNotEmpty check and calls
            // loadTemplatesJsonData().
            viewModelScope.launch {
                if (categoryId.isNotEmpty() && templateId.isNotEmpty()) {
                    openSelectedTemplate(categoryId, templateId)
                } else {
                    loadTemplatesJsonData()
                }
            }
        }

        // The event is logged only when the caller passed a source; the check above makes the !!
        // below non-null.
        if (templateViewSource != null) {
            AnalyticsHelper.logAnalyticsEvent(
                ParamsB(
                    "app_page_template_category_view",
                        linkedMapOf(
                            Pair(
                                "source",
                                templateViewSource!!,
                            ),
                        ),
                ),
                false,
            )
        }

        // Each paywall request of the preview opens the upsell, while the view exists.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.paywallRequests.collect { rootRouter.setPendingMedia(UpsellSource.ContentBlockedPopup) }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lasts no
            // longer than the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { this@PageTemplateFragment.Content() } }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // collectAsState makes Content() recompose on every new value of the flow, and each
        // recomposition runs the when below again.
        val state = viewModel.viewStateFlow.collectAsState().value

        Box(modifier = Modifier.fillMaxWidth(1f).background(Color.Black)) {
            // Every screen type other than loading and the two "open" screens falls to the else
            // branch and shows the gallery.
            when (val screen = state.screen) {
                is PageTemplateNavigationScreen.LoadingScreen -> {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(1f),
                    ) {
                        // Centered horizontally only, because the enclosing Box fills the width
                        // but not the height.
                        CircularProgressIndicator(
                            modifier =
                                Modifier
                                    .size(32.dp)
                                    .align(Alignment.Center),
                            color = AppColors.LoadingIndicator,
                            strokeWidth = 2.dp,
                        )
                    }
                }

                is PageTemplateNavigationScreen.OpenNewPageScreen -> {
                    // Leave this screen first unless the back stack should be kept
                    if (!screen.keepBackStack) {
                        (router as MainRouter).onValueChanged(null)
                    }
                    // Opens a blank page with no page number and HOME_PAGE as the origin.
                    router.createBoardWithDefaults(
                        boardUid = screen.boardUid,
                        pageNumberKey = null,
                        parentFolderUid = screen.parentFolderId,
                        isBoardActive = screen.isBoardActive,
                        collectionSharing = false,
                        onboardingListener = CreatePageOrigin.HOME_PAGE,
                        createPageNavigationSource = CreatePageNavigationSource.CREATED,
                        formsAllowed = screen.isFormsAllowed,
                        checkoutAllowed = screen.isCheckoutAllowed,
                    )
                }

                is PageTemplateNavigationScreen.OpenSelectedTemplate -> {
                    // The gallery is left first, as for a blank page, so the editor's Back returns home
                    (router as MainRouter).onValueChanged(null)
                    // Unlike the blank page, this passes the template's pageId, its category name,
                    // and its templateName as pageSlug, with TEMPLATES_GALLERY as the origin.
                    router.createBoardWithDefaults(
                        boardUid = screen.boardUid,
                        pageNumberKey = screen.pageId,
                        parentFolderUid = screen.parentFolderId,
                        isBoardActive = screen.isBoardActive,
                        collectionSharing = false,
                        onboardingListener = CreatePageOrigin.TEMPLATES_GALLERY,
                        createPageNavigationSource = CreatePageNavigationSource.CREATED,
                        formsAllowed = screen.isFormsAllowed,
                        checkoutAllowed = screen.isCheckoutAllowed,
                        templateCategoryName = screen.templateCategoryName,
                        pageSlug = screen.templateName,
                    )
                }

                else -> {
                    // Because the state lives in a fragment field, the grid's scroll position
                    // survives recompositions and recreation of this view for as long as the
                    // fragment instance lives.
                    if (navigator == null) {
                        navigator = LazyGridState()
                    }
                    // Every user action in the gallery goes to the view model, except creating a
                    // page, whose handler receives the current state and this fragment.
                    TemplatePage(
                        categories = state.categories,
                        isBillingAvailable = state.isUserSubscribed,
                        canCreatePage = state.createPageEnabled,
                        selectedCategoryId = state.categoryId,
                        onCreatePageClick = CreatePageClickHandler(state, this@PageTemplateFragment),
                        onCustomPageClick = { viewModel.onCustomPageClick() },
                        onTemplateClick = { category, template, position ->
                            viewModel.onTemplateClick(category, template, position)
                        },
                        onCategoryClick = { viewModel.setNewCategoryId(it) },
                        navigator = navigator!!,
                    )

                    // The preview sheet is drawn only when the state holds template JSON and the
                    // screen is TemplatePreviewScreen; if either is missing, only the gallery
                    // shows.
                    state.currentTemplatePageJson?.let {
                        if (screen is PageTemplateNavigationScreen.TemplatePreviewScreen) {
                            // With skipPartiallyExpanded set, the sheet opens fully expanded
                            // rather than stopping at half height.
                            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                            // Dismissing the sheet goes through navigateBack, which sees the
                            // preview screen and switches back to TemplateScreen instead of
                            // leaving the gallery.
                            ModalBottomSheet(
                                onDismissRequest = { navigateBack() },
                                sheetState = sheetState,
                                shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
                                dragHandle = {},
                            ) {
                                // Premium use is turned off in the preview when the screen does
                                // not allow page creation, the inverse of isPageCreationAllowed.
                                TemplatePreviewWebView(
                                    modifier =
                                        Modifier
                                            .fillMaxHeight(0.95f)
                                            .navigationBarsPadding(),
                                    htmlPageJSON =
                                        it,
                                    disablePremium =
                                        !screen.isPageCreationAllowed,
                                    pageUrl =
                                        state.previewLoadUrl,
                                    onSubscribeClicked = { viewModel.onSubscribeClicked() },
                                    onUsePremiumTemplateClicked = { ChooseTemplateAction(screen, this@PageTemplateFragment).invoke() },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The Back callback is set up here and not in onCreateView, so a fresh callback is installed
     * each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        // Without this removal, every resume would add another callback, and one Back press would
        // run navigateBack more than once.
        backCallback?.remove()
        val onBackPressedCallback =
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        backCallback = onBackPressedCallback
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback,
        )
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The flag is read inside a coroutine, and recording starts only when it is true and
            // MPSessionReplay returns an instance.
            if (configFlagRepository.get<Boolean>(ScreenRecordingEnabledFlag.INSTANCE)) {
                MPSessionReplay.getInstance()?.startRecording(100.0)
            }
        }
    }

    /**
     * Back works in two steps: from a preview it only returns to the gallery screen; otherwise it
     * leaves the gallery, first showing home when the source argument was "homescreen".
     */
    fun navigateBack() {
        if (viewModel.viewStateFlow.value.screen is PageTemplateNavigationScreen.TemplatePreviewScreen) {
            viewModel.updateViewState {
                it.copy(screen = PageTemplateNavigationScreen.TemplateScreen)
            }
            return
        }
        // Compares the source argument by value; a null or any other source skips showHome and
        // only calls onValueChanged(null) on the router.
        if (templateViewSource == "homescreen") {
            rootRouter.showHome()
        }
        (router as MainRouter).onValueChanged(null)
    }
}
