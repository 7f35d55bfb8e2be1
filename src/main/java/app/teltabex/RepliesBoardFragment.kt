/*
 * Shows a step-by-step board in a Compose view. The active BoardTab decides which card is rendered
 * (images, links, messages or PDFs), with a row of progress dashes above it and a next/skip button
 * below. State flows one way: onCreateView collects viewModel.uiState and passes each snapshot to
 * renderContent. Picker results, card callbacks, dash taps, the button and the back key all report
 * to the view model, whose new state recomposes the screen. Navigation flags in that state trigger
 * router calls from a LaunchedEffect. The message editor overlay runs on local Compose state until
 * a save hands the result to the view model.
 */
package app.teltabex

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import analytics2.AnalyticsHelper
import analyticsevents.viewEvent
import app.chat.messages.ImageDialogContent as ImagesCard
import app.chat.messages.LinksCard
import app.chat.messages.MessageList as MessagesCard
import app.chat.messages.PdfList as PdfsCard
import app.firstboard.BoardTab
import app.firstboard.FirstBoardUiState
import app.firstboard.ItemVisibility
import boardstate.info
import app.boards.ui2.BoardView
import app.addtext.AddOldText
import effects.EdgeFade
import unnamed.AppColors
import unnamed.AppTypography
import app.timing.ViewUtils as DisplayUtils

class RepliesBoardFragment : HiltBoardFragmentW<BoardView>() {

    /**
     * Scoped to this fragment; code reads it both through the uiState flow and through state() for
     * a current value inside long-lived callbacks.
     */
    val viewModel: FirstBoardViewModel by viewModels()
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is started. The picked uri, which is null when the user cancels, goes
     * unchanged to uploadMedia.
     */
    private val mediaPicker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            viewModel.uploadMedia(uri)
        }
    /**
     * GetContent takes its MIME type at launch time; only the PDFS card launches it.
     */
    private val documentPicker: ActivityResultLauncher<String> =
        registerForActivityResult( ActivityResultContracts.GetContent()) { uri ->
            viewModel.uploadDocument(uri)
        }
    /**
     * Kept so onResume can remove the previous callback before adding a new one; otherwise each
     * resume would stack another handler.
     */
    private var backCallback: OnBackPressedCallback? = null

    @Composable
    fun renderContent(uiState: FirstBoardUiState){
        val scrollState = rememberScrollState()
        // Controls whether the message editor overlay is visible.
        val showDialogStateMessage = remember { mutableStateOf(false) }
        // The message being edited; null opens the editor empty, for a new message.
        val openDialogImageMessage = remember { mutableStateOf<FolderItem?>(null) }

        // Keyed on the three flags, so the effect reruns only when one of them changes. If several
        // are set at once, the messenger wins over closing, and closing wins over main.
        LaunchedEffect(uiState.navigateToMessengerScreen, uiState.navigateToClosingScreen, uiState.navigateToMainScreen) {
            if (uiState.navigateToMessengerScreen) {
                router.goToMessenger(viewModel.boardId)
            } else if (uiState.navigateToClosingScreen) {
                router.goToClosing(viewModel.boardId)
            }else if (uiState.navigateToMainScreen) {
                router.goToMain(2)
            }
        }

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (dashesRef, contentRef, buttonRef, topFadeRef, bottomFadeRef) = createRefs()

            // Gets the active ordinal so every dash up to and including it is drawn dark. For
            // example, active ordinal 2 darkens dashes 0, 1 and 2.
            renderDashes(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 30.dp)
                    .height(5.dp)
                    .constrainAs(dashesRef) { top.linkTo(parent.top) },
                uiState.activeCard.ordinal,
            ) { index ->
                val model = viewModel
                // Only tabs before the active one can be reopened from the dashes
                if (index < model.state().activeCard.ordinal) {
                    // Reads model.state() rather than the captured uiState because renderDashes
                    // installs this lambda inside pointerInput(Unit). That block is never
                    // restarted, so it keeps the lambda from the first composition.
                    model.selectTab(BoardTab.values()[index])
                }
            }

            // Shows the top fade only once content has scrolled away from the top; reading
            // canScrollBackward recomposes as the scroll position changes.
            if (scrollState.canScrollBackward) {
                EdgeFade(
                    Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .constrainAs(topFadeRef) { top.linkTo(dashesRef.bottom) }
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
                    .verticalScroll(scrollState)
                    .constrainAs(contentRef) {
                        top.linkTo(dashesRef.bottom)
                        bottom.linkTo(buttonRef.top)
                        // fillToConstraints gives the column a fixed height between the dashes and
                        // the button, so verticalScroll has a bounded viewport to scroll within.
                        height = Dimension.fillToConstraints
                    }
            ) {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 5.dp)) {
                    Image(
                        painter = painterResource(uiState.activeCard.info?.icon ?: 0),
                        contentDescription = "Icon",
                        modifier = Modifier.size(30.dp),
                        colorFilter = ColorFilter.tint(AppColors.iconTint),
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().padding(top = 30.dp)) {
                    Text(
                        text = stringResource(uiState.activeCard.info?.title ?: 0),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = AppTypography.title,
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
                    Text(
                        text = stringResource(uiState.activeCard.info?.subtitle ?: 0),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = AppTypography.subtitle,
                    )
                }
                // Each card gets the same showHint/hideHint pair; the view model decides which
                // tab's hint flag they affect.
                Row(modifier = Modifier.fillMaxWidth().padding(top = 30.dp)) {
                    when (uiState.activeCard) {
                        // The picker is limited to images; the result arrives in the mediaPicker
                        // callback, not here.
                        BoardTab.IMAGES -> ImagesCard(
                            uiState.images,
                            uiState.imagesHintShown,
                            { viewModel.showHint() },
                            { viewModel.hideHint() },
                            { mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                            { viewModel.removeImage(it) },
                        )
                        BoardTab.LINKS -> LinksCard(
                            uiState.linksHintShown,
                            uiState.links,
                            { viewModel.showHint() },
                            { viewModel.hideHint() },
                            { link, pasted -> viewModel.addLink(link, pasted) },
                            { viewModel.removeLink(it) },
                            { rootRouter.showMessage(getString(2131952808), false) },
                        )
                        BoardTab.MESSAGES -> MessagesCard(
                            uiState.messagesHintShown,
                            uiState.messages,
                            { viewModel.showHint() },
                            { viewModel.hideHint() },
                            { msgId ->
                                val message = uiState.messages.firstOrNull { it.id == msgId }
                                if (message != null) {
                                    openDialogImageMessage.value = FolderItem(
                                        id = message.id,
                                        title = message.title,
                                        text = message.text,
                                    )
                                }
                                showDialogStateMessage.value = true
                            },
                            {
                                openDialogImageMessage.value = null
                                showDialogStateMessage.value = true
                            },
                            { text ->
                                if (text == null) {
                                    rootRouter.showMessage(getString(2131952809), false)
                                } else {
                                    viewModel.addMessage(text)
                                }
                            },
                            { viewModel.removeMessage(it) },
                        )
                        BoardTab.PDFS -> PdfsCard(
                            uiState.pdfs,
                            uiState.pdfsHintShown,
                            { viewModel.showHint() },
                            { viewModel.hideHint() },
                            { documentPicker.launch("application/pdf") },
                            { viewModel.removePdf(it) },
                        )
                    }
                }
            }

            // The bottom fade appears only while more content lies below, and sits just above the
            // button.
            if (scrollState.canScrollForward) {
                EdgeFade(
                    Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .constrainAs(bottomFadeRef) { bottom.linkTo(buttonRef.top) },
                    inverted = true,
                )
            }

            // SKIP swaps both the label and the style. HIDDEN only sets alpha to 0, so the button
            // keeps its layout space and the content's bottom constraint does not move.
            val buttonState = uiState.buttonState
            Text(
                text = stringResource(if (buttonState == ItemVisibility.SKIP) 2131951733 else 2131951708),
                modifier = Modifier
                    .padding(20.dp)
                    .alpha(if (buttonState == ItemVisibility.HIDDEN) 0f else 1f)
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .composed {
                        // Wrapped in composed so remember can be called for the interaction
                        // source. A null indication removes the press ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Passes the uiState snapshot from this composition, so the view model
                            // decides the next step from the state the user saw.
                            viewModel.onNextClick(uiState)
                        }
                    },
                style = if (buttonState == ItemVisibility.SKIP) AppTypography.skipButton else AppTypography.nextButton,
            )
        }

        // The overlay slides in from and out to its own full height below the screen.
        AnimatedVisibility(
            visible = showDialogStateMessage.value,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            AddOldText(
                Modifier
                    .background(Color.White)
                    .composed {
                        // Swallows taps so they don't reach the board underneath
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {}
                    },
                openDialogImageMessage.value,
                false,
                { text, title, id ->
                    viewModel.saveMessage(id, title, text)
                    // The editor reports text, title, id, and they are reordered for saveMessage
                    // before the overlay closes.
                    showDialogStateMessage.value = false
                },
                { showDialogStateMessage.value = false },
            )
        }
    }

    @Composable
    fun renderDashes(modifier: Modifier , number : Int, onDashClick: (Int) -> Unit){
        // Converted to pixels once and remembered, since the canvas math works in pixels.
        val dashWidth = remember {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                requireContext().resources.displayMetrics
            ).toInt()
        }
        val spaceWidth = remember { DisplayUtils.dpToPx(requireContext(), 5) }
        // Horizontal pixel bounds of each dash, filled while drawing and used for tap hit-testing
        val dashBounds = remember { Array(4) { Pair(0, 0) } }
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 2.dp)
                    .pointerInput(Unit) {
                        // Compares the tap's x against the bounds recorded by the last draw, with
                        // both ends inclusive. Taps in the gaps between dashes match nothing, and
                        // each matching dash calls onDashClick.
                        detectTapGestures { offset ->
                            dashBounds.forEachIndexed { index, bounds ->
                                if (offset.x.toInt() in bounds.first..bounds.second) {
                                    onDashClick(index)
                                }
                            }
                        }
                    }
            ) {
                // Centers the dashes with their gaps. For example, with dashWidth 75, spaceWidth
                // 15 and a width of 945, the total is 4×75 + 3×15 = 345, so x starts at 300.
                var x = (size.width - (dashWidth * dashBounds.size + spaceWidth * (dashBounds.size - 1))) / 2
                for (index in dashBounds.indices) {
                    // Stored before drawing so tap hit-testing uses exactly the drawn positions.
                    // Round caps extend each visible dash by half the stroke width beyond these
                    // bounds.
                    dashBounds[index] = Pair(x.toInt(), (x + dashWidth).toInt())
                    drawLine(
                        color = if (index <= number) Color.Black else Color.LightGray,
                        start = Offset(x, center.y),
                        end = Offset(x + dashWidth, center.y),
                        strokeWidth = size.height,
                        cap = StrokeCap.Round,
                    )
                    // Moves past this dash and one gap. In the example above, dashes start at 300,
                    // 390, 480 and 570.
                    x += dashWidth + spaceWidth
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged each time the view is created, including when the fragment returns from the back
        // stack.
        AnalyticsHelper.logAnalyticsEvent(viewEvent("app_replies_board_images_view"), false)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle owner, so it survives the
            // view being detached but ends when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    // collectAsState turns the view model's flow into Compose state, so every new
                    // state recomposes renderContent.
                    val uiState by viewModel.uiState.collectAsState()
                    renderContent(uiState)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Without an attached activity there is no dispatcher, so no back handler is installed.
        val dispatcher = activity?.onBackPressedDispatcher ?: return
        backCallback?.remove()
        // Created enabled, so it always consumes back presses. Registering with viewLifecycleOwner
        // removes it automatically when the view is destroyed.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the first tab, back leaves the board for the main screen.
                if (viewModel.uiState.value.activeCard == BoardTab.values().first()){
                    router.goToMain(null)
                }else {
                    val model = viewModel
                    val activeCard = model.state().activeCard
                    val tabs = BoardTab.values()
                    val previous = activeCard.ordinal - 1
                    // Steps one tab back. For example, active ordinal 2 selects tabs[1]. The guard
                    // keeps the current tab if the previous index would be negative.
                    model.selectTab(tabs[if (previous >= 0) activeCard.ordinal - 1 else activeCard.ordinal])
                }
            }
        }.also { dispatcher.addCallback(viewLifecycleOwner, it) }
    }
}
