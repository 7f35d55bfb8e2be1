/*
 * Builds the pages screen from a modal bottom sheet over the main content, a loading overlay and a
 * back handler that is active only while the sheet shows. PagesMainPager collects the keyboard
 * controller, prefs repository, view model and a coroutine scope. It hands them, with shared state
 * holders, to PagesSheetContent for the sheet body and to PagesScreenContent for the screen behind
 * it. itemsState links the two: both get the same MutableState, and the sheet's value-change check
 * also holds it. ThemeBanner is a separate 80 dp full-width banner whose shadow depends on
 * elevated.
 */
package app.pages

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config2.PrefsProviders
import app.dropdown.SwitchActionZ as SwitchAction
import app.menu.ActionItem
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.R
import unnamed.ColorTokens

@Composable
fun ThemeBanner(
    elevated: Boolean,
    useShortLabel: Boolean,
    onClick: () -> Unit,
) {
    // Elevated banners get a 16 dp shadow; otherwise the surface is drawn flat at 0 dp.
    val elevation = if (elevated) 16.dp else 0.dp
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        elevation = elevation,
        content = LayoutContent(onClick, useShortLabel)
    )
}

@Composable
fun PagesMainPager(
    isEditable: Boolean,
    isPreview: Boolean,
    navigateTo: (EditorAction, FolderItem?) -> Unit,
    onDeleteItemClick: (String, BoardItemKind) -> Unit,
    noNetworkErrors: () -> Boolean,
    onClose: () -> Unit,
    onFirstAction: ((String) -> Unit)?,
    onSecondAction: ((String) -> Unit)?,
    onThirdAction: ((String) -> Unit)?,
    onCloseNewThemeBannerClick: () -> Unit,
    onTryNewThemeBannerClick: () -> Unit,
) {
    val windowInsets = LocalSoftwareKeyboardController.current
    val prefsRepository = PrefsProviders.missingPrefsRepository.current
    val viewModel = viewModel<PagesViewModel>()
    val coroutineScope = rememberCoroutineScope()

    // Starts as NoneItem; this one state object goes to the sheet listener, the sheet content and
    // the screen content, so a value set by any of them is read by the others.
    val itemsState = remember { mutableStateOf<PageItemType>(PageItemType.NoneItem.Instance) }
    // confirmValueChange is remembered per keyboard controller, so the listener is rebuilt only
    // when that controller changes. skipHalfExpanded = true keeps the sheet moving only between
    // Hidden and Expanded.
    val drawerState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = remember(windowInsets) {
            SheetHiddenListener(itemsState, windowInsets)
        },
        skipHalfExpanded = true,
    )

    // Built once and not keyed on isEditable, so a later change to isEditable does not alter the
    // list. When editable, CHECKOUT is placed first, giving 11 items; otherwise the list holds the
    // 10 fixed items.
    val items = remember {
        (if (isEditable) {
            listOf(
                ActionItem(
                    type = BoardItemKind.CHECKOUT,
                    textRes = R.string.form_item,
                    iconRes = R.drawable.checkout_icon
                )
            )
        } else {
            emptyList()
        }) + listOf(
            ActionItem(BoardItemKind.INSERTCONTENT, R.string.caption, R.drawable.text2),
            ActionItem(BoardItemKind.HEADLINE, R.string.content_headline, R.drawable.title_svgrepo_com),
            ActionItem(BoardItemKind.PARAGRAPH, R.string.content_paragraph, R.drawable.text),
            ActionItem(BoardItemKind.IMAGE, R.string.content_image, R.drawable.add_photo_svgrepo_com1),
            ActionItem(BoardItemKind.VIDEO_UPLOAD, R.string.video, R.drawable.video_svgrepo_com),
            ActionItem(BoardItemKind.PDF, R.string.content_file, R.drawable.file_image_svgrepo_com),
            ActionItem(BoardItemKind.VIDEO, R.string.link_video, R.drawable.link),
            ActionItem(BoardItemKind.BUTTON, R.string.content_button, R.drawable.button_mouse_svgrepo_com),
            ActionItem(BoardItemKind.PROFILE, R.string.profile_menu_item, R.drawable.profile_icon),
            ActionItem(BoardItemKind.FORM, R.string.additional_form, R.drawable.form_svgrepo_com)
        )
    }

    // GetContent lets the user pick content by MIME type; the picked Uri, or null if the picker is
    // cancelled, is delivered to contentProvider.
    val hostBuilder = ActivityResultContracts.GetContent()
    val contentProvider = remember(viewModel) {
        PickedImageUploader(viewModel)
    }
    // Results from this launcher are handled by PickedImageUploader, which is keyed on
    // viewModel.
    val state = rememberLauncherForActivityResult(hostBuilder, contentProvider)

    // Sheet header, body and menu choice are held at this level and passed into the sheet content,
    // so they survive sheet recompositions; header and body start on the missing-info strings.
    val toolbarText = remember { mutableStateOf(R.string.missing_info_sheet_header) }
    val contentText = remember { mutableStateOf(R.string.missing_info_sheet_body) }
    val imageState = remember { mutableStateOf(PageMenu.Menu2) }

    // The scrim alpha of 178 out of 255 dims the screen behind the sheet with black at about 70
    // percent opacity.
    ModalBottomSheetLayout(
        sheetState = drawerState,
        scrimColor = Color(0, 0, 0, 178),
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetContent = { PagesSheetContent(
            itemsState,
            items,
            viewModel,
            navigateTo,
            state,
            prefsRepository,
            isEditable,
            coroutineScope,
            drawerState,
            toolbarText,
            contentText,
            imageState
        ).invoke(this) },
        content = PagesScreenContent(
            viewModel,
            isPreview,
            noNetworkErrors,
            coroutineScope,
            drawerState,
            navigateTo,
            onDeleteItemClick,
            onClose,
            onCloseNewThemeBannerClick,
            onTryNewThemeBannerClick,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            itemsState
        ) as @Composable () -> Unit
    )

    // Emitted after the sheet layout; while isLoading is true, a black box fills the available
    // space with a 32 dp spinner centered in it.
    if (viewModel.isLoading.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = ColorTokens.loaderColor,
                strokeWidth = 2.dp,
            )
        }
    }

    // Back is intercepted only while the sheet is visible. Otherwise the press goes to the
    // next handler.
    BackHandler(
        enabled = drawerState.isVisible,
        onBack = remember(drawerState, coroutineScope) {
            // Remembered per sheet state and scope so the back callback is not rebuilt on every
            // recomposition.
            SwitchAction(1, drawerState, coroutineScope) as () -> Unit
        },
    )
}
