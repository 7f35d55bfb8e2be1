/*
 * Shows a dialog where the user picks a destination board or folder for content that is being
 * inserted, moved, copied or exported. onCreateView finds the behaviour host, first in the parent
 * fragment and then in the activity, and passes its behaviour and content types to
 * InsertContentViewModel. It then wires the buttons, a Compose list of boards and a two-column
 * RecyclerView of folder items, and sets the labels for that behaviour. The view model holds the
 * behaviour, the boards and the limit-banner flag. UI state comes back through uiStateView,
 * selection counts drive the insert button, and any dismissal ends in viewModel.onBackPressed.
 */
package dorvotro

import analytics2.AnalyticsHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.boards.ui.renderBoardHeader as RoleBadges
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.ContentActions
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.content.adapter.BoardActionListener
import app.content.adapter.ContentAdapter2
import app.content.adapter.FolderItemState
import contentlist.ItemMoveCallback
import dorvotro.DorvoTroBehaviour.Type
import dorvotro.FolderSnapshotListener as BackKeyListener
import emojidialog.EmojiDialogFragment
import app.binding.FragmentInsertContentBinding
import app.analytics2.BoardCreateScreenViewEvent
import events.ContentMovementViewEvent
import app.analytics2.NamedSourceEvent
import app.analytics2.ScreenName
import app.timing.gone
import app.timing.visible
import app.timing.visibleIf
import kotlin.math.roundToInt
import app.boardinfo2.BoardInfoUiModelMapper
import app.monetization.UpsellSource
import androidx.compose.ui.platform.testTag as tagged
import androidx.compose.ui.graphics.Brush
import prefs.PrefsRepository
import screens.DESTINATION_PICKER
import app.sheet.BottomSheetFragment.Companion.screenHeight
import unnamed.Typography.emoji as EmojiTextStyle

/**
 * The lateinit fields are all set in onCreateView, apart from utilityHelper and prefsRepository,
 * which are used there but assigned outside this class; each must be set before its first read, or
 * the read throws UninitializedPropertyAccessException.
 */
class InsertContentFragment : HiltFragmentBase() {
    lateinit var rootRouter: ContentActions
    /**
     * The parent fragment or the activity must implement ContentBehaviourHost; if neither does,
     * this field stays unset and onCreateView throws when it reads it.
     */
    internal lateinit var dorvoTroContract: ContentBehaviourHost
    internal lateinit var rvAdapter: ContentAdapter2
    /**
     * This list is handed to ContentAdapter2 as its selectedItems argument.
     */
    val selectedItems: ArrayList<FolderItemState> = arrayListOf()
    lateinit var utilityHelper: BoardInfoUiModelMapper
    lateinit var prefsRepository: PrefsRepository
    private var _binding: FragmentInsertContentBinding? = null
    /**
     * Reading this before onCreateView has inflated the layout throws a NullPointerException.
     */
    internal val binding get() = _binding!!

    val viewModel: InsertContentViewModel by viewModels()

    /**
     * The adapter reports item actions here, and the insert and clear-selection buttons call into
     * the same object, so all confirm logic runs through one path.
     */
    private val selectionListener = object : BoardActionListener {
        override fun onEdit(keyItem: FolderItemState) {
            // findFirstVisibleItemPositions returns one position per span, so here an array of
            // two; for example, [4, 5] means item 4 heads the first column.
            val position =
                (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(
                    null
                )
            // getOrNull(0) passes null when the array is empty, so the view model gets no scroll
            // position to restore.
            viewModel.openFolderOrBoard(keyItem, position.getOrNull(0))
        }

        override fun onDelete(keyItem: FolderItemState) {
            val position =
                (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(
                    null
                ).getOrNull(0)
            // Only in Selection behaviour does delete remove the item; in every other behaviour it
            // opens the folder or board, just as edit does.
            when (viewModel.dorvoTroBehaviour) {
                is DorvoTroBehaviour.Selection -> {
                    viewModel.deleteItem(keyItem)
                }

                else -> {
                    viewModel.openFolderOrBoard(keyItem, position)
                }
            }
        }

        override fun onBack() {

        }

        override fun onCreateBoard() {
            // The sheet's confirm: inserting into a page and a transfer are the view model's, the
            // other picks ClickDispatcher's.
            when (viewModel.dorvoTroBehaviour) {
                is DorvoTroBehaviour.InsertContent, is DorvoTroBehaviour.Transfer -> viewModel.insertSelected()
                else -> ClickDispatcher(this@InsertContentFragment, 0).onClick(binding.tvInsert)
            }

        }

        override fun onDismiss() {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The listener is registered on childFragmentManager, so it receives results from child
        // fragments such as the sheet shown in showCreateBoardSheet. Because this fragment is the
        // lifecycle owner, a result is delivered only while the fragment is at least started.
        childFragmentManager.setFragmentResultListener("CREATE_BOARD_RESULT_KEY", this) { _, result ->
            viewModel.showCreateBoard(result)
        }

        // Throws ClassCastException if the host activity is not a ContentActions.
        rootRouter = activity as ContentActions
        (parentFragment as? ContentBehaviourHost)?.let {
            dorvoTroContract = it
        } ?: (activity as? ContentBehaviourHost)?.let {
            dorvoTroContract = it
        }

        // attachToParent is false because the dialog attaches the returned root view itself.
        _binding = FragmentInsertContentBinding.inflate(inflater, container, false)
        val dorvoTro = dorvoTroContract.currentContentBehaviour()
        // When the host has no current behaviour, init is skipped and the view model keeps
        // whatever behaviour it held before.
        if (dorvoTro != null) {
            viewModel.init(
                enabledContent = dorvoTroContract.contentTypes(),
                disabledContent = dorvoTroContract.extraContentTypes(),
                behaviour = dorvoTro,
            )
        }

        binding.ivSearch.drawable.setTint(
            ResourcesCompat.getColor(
                resources,
                R.color.grey_dark,
                null
            )
        )
        binding.ivCloseArea.setOnClickListener {
            dismiss()
        }

        // Shows the same "count plus selected string" format that updateSelectionCount writes,
        // starting at zero.
        binding.tvSelectedAmount.text =
            "0 ${
                context?.getText(R.string.selected).toString()
            }"

        binding.tvClearSelection.setOnClickListener {
            selectionListener.onDismiss()
        }

        binding.tvInsert.setOnClickListener {
            selectionListener.onCreateBoard()
        }

        // At the root, dismiss() ends in onDismiss, which still calls viewModel.onBackPressed
        // once; below the root, only the view model steps back.
        binding.btnBack.setOnClickListener {
            if (viewModel.isAtRoot()) {
                dismiss()
            } else {
                viewModel.onBackPressed()
            }
        }

        // The label and the icon both open the same create sheet, and both are hidden together by
        // updateActionLabels.
        binding.tvCreateBoardOrFolder.setOnClickListener {
            showCreateBoardSheet()
        }

        binding.ivCreateBoardOrFolder.setOnClickListener {
            showCreateBoardSheet()
        }

        binding.composeBoards.setContent {
            BoardsList()
        }

        // Must run after the binding is inflated and dorvoTroContract is resolved, since it
        // reads both.
        updateActionLabels()

        val pref = viewModel.userRepository.getPersonalLinks()

        val displayMetrics = resources.displayMetrics
        // Each column gets half the screen width minus 14 px; on a 1080 px wide screen that is 540
        // - 14 = 526 px.
        this.rvAdapter = ContentAdapter2(
            context = requireContext(),
            prefsRepository = prefsRepository,
            pref,
            false,
            mediaRepository = viewModel.mediaRepository,
            selectedItems = selectedItems,
            width = displayMetrics.widthPixels / 2 - 14,
            false,
            selectionListener = selectionListener,
        )
        val recyclerView = binding.recyclerView
        // Two vertical spans, which is why the onEdit and onDelete position lookups return two
        // entries.
        recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The touch helper is attached before the adapter is set; both act on the same rvAdapter
        // instance.
        ItemTouchHelper(ItemMoveCallback(rvAdapter)).attachToRecyclerView(recyclerView)
        recyclerView.adapter = rvAdapter
        recyclerView.addOnScrollListener(ScrollStateListener(this))

        // Only Folder and Page behaviours log a view event; every other behaviour logs nothing.
        when (val behaviour = viewModel.dorvoTroBehaviour) {
            is DorvoTroBehaviour.Folder -> {
                AnalyticsHelper.logEvent(
                    event = NamedSourceEvent(
                        eventName = "app_insert_content_dialog_view", source = DESTINATION_PICKER
                    ),
                    firebase = false
                )
            }

            is DorvoTroBehaviour.Page -> {
                // Only MOVE is reported as "move"; every other type, BOARD included, is reported
                // as "copy".
                val action = when (behaviour.type) {
                    Type.MOVE -> "move"
                    else -> "copy"
                }
                val destination = when (behaviour.type) {
                    Type.BOARD, Type.MY_BOARD, Type.SHARED_BOARD -> {
                        // A board whose id equals the current user's id counts as "own_board"; any
                        // other id counts as "received_board".
                        if (behaviour.boardId == viewModel.currentUserId) "own_board" else "received_board"
                    }

                    Type.WEB -> "web_folder"

                    Type.PAGE -> "web_page"

                    else -> "selection"
                }
                // The third value is the single item's type name when there is exactly one item;
                // zero or several items both give "selection", so an empty list never reaches
                // items[0].
                AnalyticsHelper.logEvent(
                    ContentMovementViewEvent(
                        action,
                        destination,
                        if (behaviour.items.size == 1) behaviour.items[0].type.typeName else "selection"
                    ), firebase = false
                )
            }

            else -> {}
        }
        // ADJUST_NOTHING stops the dialog window from resizing when the keyboard opens; if there
        // is no dialog, the call is skipped.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    fun disableInsertButton() {
        binding.tvInsert.isEnabled = false
        binding.tvInsert.setBackgroundResource(R.drawable.bg_rounded_main_disabled)
    }

    fun enableInsertButton() {
        binding.tvInsert.isEnabled = true
        binding.tvInsert.setBackgroundResource(R.drawable.bg_rounded_main)
    }

    /**
     * With a count of 3, the text reads 3 followed by the selected string, clear-selection is
     * shown and insert is enabled; with 0, clear-selection is hidden and insert is disabled.
     */
    fun updateSelectionCount(count: Int) {
        // update text here
        binding.tvSelectedAmount.text =
            "${count} ${
                context?.getText(R.string.selected).toString()
            }"

        if (count > 0) {
            binding.tvClearSelection.visible()
        } else {
            binding.tvClearSelection.gone()
        }

        if (count > 0) {
            enableInsertButton()
        } else {
            disableInsertButton()
        }
    }

    /**
     * Cancelling a dialog also dismisses it, so onBackPressed runs once, in onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * The bar and its divider line always change visibility together.
     */
    fun setBottomBarVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.bottomBar.visible()
            binding.bottomLine.visible()
        } else {
            binding.bottomBar.gone()
            binding.bottomLine.gone()
        }
    }

    /**
     * The behaviour is read from dorvoTroContract, not from the view model, so this must run after
     * the contract is resolved and the binding is inflated.
     */
    fun updateActionLabels() {
        // Whatever viewModel.isBusy() returns is stored as currentFolder; together with
        // showCreateBoard it decides whether the create controls show in Web and Page behaviour.
        val currentFolder = viewModel.isBusy()

        // Determine whether to show the create board option
        val isBoardLimitReached =
            !(viewModel.board?.activated ?: false) && viewModel.isBoardLimitReached()
        // The limit only counts when the board is not activated; a null board counts as not
        // activated. An activated board, for example, keeps the create option visible even if
        // isBoardLimitReached() is true.
        val showCreateBoard = !isBoardLimitReached

        val ivCreateBoardOrFolder = binding.ivCreateBoardOrFolder
        val tvCreateBoardOrFolder = binding.tvCreateBoardOrFolder
        val tvClearSelection = binding.tvClearSelection
        val tvInsertTitle = binding.tvInsertTitle
        val tvSelectedAmount = binding.tvSelectedAmount
        val tvInsert = binding.tvInsert

        // Apply the UI updates for the current content movement behaviour
        when (val dorvoTro = dorvoTroContract.currentContentBehaviour()) {
            is DorvoTroBehaviour.Selection -> {
                // In Selection behaviour, the visibility of the create controls and of
                // clear-selection is left unchanged.
                tvSelectedAmount.visible()
                tvInsert.setText(R.string.done)
            }

            is DorvoTroBehaviour.Move -> {
                // Every Move behaviour hides insert, the count and clear-selection, so no confirm
                // button is shown.
                when (dorvoTro) {
                    else -> {
                        tvInsert.gone()
                        tvSelectedAmount.gone()
                        tvClearSelection.gone()
                    }
                }
            }

            is DorvoTroBehaviour.Folder -> {
                // In Folder behaviour the create controls are hidden, so no board or folder can be
                // created from here.
                tvSelectedAmount.visible()
                tvClearSelection.gone()
                tvCreateBoardOrFolder.gone()
                ivCreateBoardOrFolder.gone()
                tvInsert.setText(R.string.copy_folder)
                tvInsertTitle.setText(R.string.select_destination)
            }

            is DorvoTroBehaviour.Web -> {
                tvSelectedAmount.gone()
                tvClearSelection.gone()
                tvCreateBoardOrFolder.visibleIf { currentFolder || showCreateBoard }
                ivCreateBoardOrFolder.visibleIf { currentFolder || showCreateBoard }
                tvInsertTitle.setText(R.string.export_web_board_page)
                tvInsert.setText(R.string.pick_web_destination_folder)
            }

            is DorvoTroBehaviour.Page -> {
                tvSelectedAmount.gone()
                tvClearSelection.gone()
                tvCreateBoardOrFolder.visibleIf { currentFolder || showCreateBoard }
                ivCreateBoardOrFolder.visibleIf { currentFolder || showCreateBoard }
                // MY_BOARD and SHARED_BOARD have their own title and button texts; every other
                // type uses the same texts as Web behaviour.
                when (dorvoTro.type) {
                    Type.MY_BOARD -> {
                        tvInsertTitle.setText(R.string.export_pages_board_page)
                        tvInsert.setText(R.string.export_web_destination_folder)
                    }

                    Type.SHARED_BOARD -> {
                        tvInsertTitle.setText(R.string.export_shared_board_page)
                        tvInsert.setText(R.string.export_shared_destination_folder)
                    }

                    else -> {
                        tvInsertTitle.setText(R.string.export_web_board_page)
                        tvInsert.setText(R.string.pick_web_destination_folder)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet's parent is sized to 90% of the screen height; for a 2000 px screen that is
        // 1800 px.
        val height = screenHeight(requireActivity()) * 0.9
        // The cast throws if the view or its parent is missing, so this relies on the view already
        // being attached.
        val layoutParams = (view?.parent as View).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height.roundToInt()
        (view?.parent as View).layoutParams = layoutParams
        // The view must be focusable in touch mode and hold focus, or the key listener set next
        // would receive no key events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(BackKeyListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.uiStateView.observe(viewLifecycleOwner, this::handleUiState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model steps back before the dialog is torn down. This runs for every way the
        // dialog closes: the close area, back at the root, cancel, and openUpgradeDialog.
        viewModel.onBackPressed()
        super.onDismiss(dialog)
    }

    @Composable
    fun BoardItem(
        board: BoardInfoUiModel,
        onClick: (String) -> Unit
    ) {
        // Boards that are not activated are drawn at half opacity but stay clickable.
        val opacity = if (board.activated) 1f else 0.5f

        Card(
            modifier = Modifier
                .composed {
                    // composed keeps one remembered interaction source per element. Passing
                    // indication = null means a tap shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {
                        onClick(board.uid)
                    }
                }
                .fillMaxWidth()
                .background(Color.Black, RectangleShape)
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .tagged("board"),
            elevation = 0.dp
        ) {
            // Sponsored boards get 11 dp of vertical padding instead of 16 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black, RectangleShape)
                    .alpha(opacity)
                    .padding(vertical = if (board.isSponsored) 11.dp else 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pages boards show an icon; all other boards show their emoji as text.
                if (board.isPagesBoard) {
                    Image(
                        painter = painterResource(R.drawable.ic_pages_board),
                        contentDescription = "Pages board",
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .size(20.dp)
                    )
                } else {
                    Text(
                        text = board.emoji,
                        modifier = Modifier.padding(start = 12.dp),
                        style = EmojiTextStyle
                    )
                }
                RoleBadges(model = board)
            }
        }
    }

    @Composable
    fun ShimmerPlaceholder(brush: Brush) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 35 dp circle followed by a full-width 25 dp bar, both painted with the same moving
            // brush.
            Spacer(
                modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .background(brush)
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .height(25.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth()
                    .background(brush)
            )
        }
    }

    @Composable
    fun ShimmerLoader() {
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f),
        )
        val transition = rememberInfiniteTransition()
        // The value runs linearly from 0 to 1000 over 1000 ms and then restarts from 0.
        val translateAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing)
            )
        )
        // The gradient's end point moves along the diagonal with the animation; at 500 ms it is
        // (500, 500), so the lighter middle band sweeps across the placeholder.
        ShimmerPlaceholder(
            brush = Brush.linearGradient(
                shimmerColors,
                Offset.Zero,
                Offset(translateAnim.value, translateAnim.value)
            )
        )
    }


    @Composable
    fun BoardsList() {
        // The remembered object is the view model's boards holder, and its value is read again on
        // each recomposition, so new boards still show up.
        val boardsState = remember { viewModel.boards }
        val isEmpty = viewModel.isEmpty
        val listState = rememberLazyListState()
        // Keyed on a constant, this effect starts once while the list stays composed. Every
        // emission from boardsFlow scrolls the list back to the top.
        LaunchedEffect(true, block = {
            viewModel.boardsFlow.collect {
                listState.scrollToItem(0)
            }
        })

        // The lazy list index equal to the board count is the item right after the boards. With 5
        // boards, index 5 is the limit banner, and the bottom bar hides only while that banner is
        // the last visible item.
        LaunchedEffect(listState, block = {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull() }.collect {
                // The bottom bar is hidden once the item after the last board is visible
                if (it == null || it.index != boardsState.value.size) {
                    setBottomBarVisible(true)
                } else {
                    setBottomBarVisible(false)
                }
            }
        })
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The minimum height of maxHeight makes the black list fill the whole box even when
            // there are few boards.
            LazyColumn(
                modifier = Modifier
                    .heightIn(min = maxHeight)
                    .background(Color.Black, RectangleShape),
                state = listState
            ) {
                // While the view model reports the list as empty, one shimmer row is shown instead
                // of board rows.
                if (isEmpty.value) {
                    item { ShimmerLoader() }
                } else {
                    items(boardsState.value) { entry ->
                        BoardItem(
                            board = entry.board,
                            onClick = { boardId -> viewModel.openBoard(boardId) }
                        )
                    }
                }
                // The board-limit banner that showCreateBoardSheet raises, after the boards.
                if (viewModel.showLimitPopup.value) {
                    // The banner composable is built with this fragment and invoked in place, so
                    // it can call back into openBoardDialog and openUpgradeDialog.
                    item { BoardLimitContent(this@InsertContentFragment)() }
                }
            }
        }
    }

    /** The board-limit banner's close icon: the banner goes. */
    fun openBoardDialog() {
        viewModel.showLimitPopup.value = false
    }

    /** The board-limit banner's upgrade label: the paywall opens for the boards limit. */
    fun openUpgradeDialog() {
        viewModel.showLimitPopup.value = false
        // The upsell source is handed to rootRouter before the sheet is dismissed.
        rootRouter.setPendingMedia(UpsellSource.BoardsLimitsPopup)
        dismiss()
    }

    fun showCreateBoardSheet() {
        // Whether this is a board or a folder is decided by the label's current text: only text
        // equal to add_board counts as creating a board.
        val isCreateBoard = binding.tvCreateBoardOrFolder.text == getString(R.string.add_board)
        // The board limit only applies when the action is 'add_board'
        if (isCreateBoard && viewModel.isBoardLimitReached()) {
            val showLimitPopup = viewModel.showLimitPopup
            // If the limit is reached and the banner is already showing, the method does nothing:
            // no event is logged and no sheet opens.
            if (!showLimitPopup.value) {
                // The limit event is logged only when the banner goes from hidden to shown.
                AnalyticsHelper.logEvent(
                    event = NamedSourceEvent(
                        "app_limit_reached_popup_view",
                        DESTINATION_PICKER
                    ), false
                )
                showLimitPopup.value = true
                return
            }
        } else {
            // Only board creation logs a screen event, and it is the only event in this class sent
            // with firebase = true.
            if (isCreateBoard) {
                AnalyticsHelper.logEvent(
                    event = BoardCreateScreenViewEvent(ScreenName.CREATE),
                    firebase = true
                )
            }
            val fragmentManager = childFragmentManager
            // Check if the dialog is already showing to avoid showing it multiple times
            if (fragmentManager.findFragmentByTag("CreateBoardBottomSheet") == null) {
                // The style, the expanded starting state and the create flag are passed as
                // arguments under these keys.
                val dialogFragment = EmojiDialogFragment().apply {
                    arguments = Bundle().apply {
                        val styleArg = R.style.CreateBoardTheme
                        putInt("STYLE_ARG", styleArg)
                        val initialStateArg = BottomSheetBehavior.STATE_EXPANDED
                        putInt("INITIAL_STATE_ARG", initialStateArg)
                        val createBoardArg = isCreateBoard
                        putBoolean("CREATE_BOARD_ARG", createBoardArg)
                    }
                    // A cancelable sheet can be closed with back or a tap outside it.
                    isCancelable = true
                }
                // The tag must match the findFragmentByTag lookup above, or repeated taps could
                // stack several sheets.
                dialogFragment.show(fragmentManager, "CreateBoardBottomSheet")
            }
        }
    }


}
