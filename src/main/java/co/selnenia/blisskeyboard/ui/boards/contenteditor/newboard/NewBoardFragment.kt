/*
 * Hosts a Compose screen for creating a new board inside a fragment. onCreateView calls the view
 * model's init, then renders NewBoardPageScreen from the view model's collected uiState. User
 * actions in that screen call back into the view model or into saveNewBoard. When
 * uiState.showCoEditorsScreen is true, a co-editor form slides in over the board form, and the
 * emoji picker is held in local compose state. Saving publishes a fragment result with the new
 * board uid and co-editor count and then passes null to router, as do the back press, the
 * dismissed state and the form's close action.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import theme.ScaffoldComposable
import prefs.PrefsRepository
import analytics2.AnalyticsHelper
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics2.EventCategory
import app.analytics5.BoardMembersForwardEvent
import app.boards.ui2.BoardView
import app.telrilix.ui.BoardAccessViewModel
import app.telrilix.ui.TelrilixForm
import app.emoji2.emojiPickerDialog
import app.sharing.NewMemberEmailData
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.ui.res.colorResource
import co.selnenia.blisskeyboard.R
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class NewBoardFragment : Hilt_NewBoardFragment<BoardView>() {

    private val viewModel by viewModels<NewBoardViewModel>()

    @Inject
    lateinit var prefsRepository: PrefsRepository

    /**
     * Enabled from creation and registered in onResume against the view lifecycle, so a back press
     * passes null to router instead of running the default back handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.onValueChanged(null)
        }
    }

    /**
     * Returns early while isBoardCreationProcessing is set, so repeated taps during a save do
     * nothing. The co-editor count in the result is forced to 0 when editorsAdded is false; for
     * example, an editorsAmount of 3 is sent as 0 on a plain save.
     */
    private fun saveNewBoard(editorsAdded: Boolean) {
        if (viewModel.uiState.value.isBoardCreationProcessing) {
            return
        }

        if (editorsAdded) {
            AnalyticsHelper.logAnalyticsEvent(
                BoardMembersForwardEvent(EventCategory.CO_EDITORS),
                false
            )
        }

        viewModel.boardCreationStarted()
        prefsRepository.setBoardCreated()

        val (newBoardUid, editorsAmount) = viewModel.saveNewBoard(editorsAdded)

        // A listener for SAVE_NEW_BOARD_DATA_RESULT reads the uid and the count from this bundle
        // under the companion's key names.
        setFragmentResult(SAVE_NEW_BOARD_DATA_RESULT, bundleOf(
            SAVE_NEW_BOARD_UID to newBoardUid,
            SAVE_NEW_BOARD_COEDITORS_AMOUNT to if (editorsAdded) editorsAmount else 0
        ))

        router.onValueChanged(null)
    }

    @Composable
    fun NewBoardPageScreen(uiState: NewBoardPageState) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Held in local composable state rather than the view model, so it starts again at false
        // whenever this composable re-enters composition.
        var showEmojiPicker by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.background), shape = RectangleShape)
        ) {
            if (uiState.isDismissed) {
                // Keyed on Unit, so router is called once when the dismissed branch enters
                // composition and not on every recomposition.
                LaunchedEffect(Unit) {
                    router.onValueChanged(null)
                }
            } else {
                NewBoardScreen(
                    Modifier,
                    uiState.boardName,
                    uiState.boardEmoji,
                    uiState.allowJoiningLinks,
                    { viewModel.boardNameChanged(it) },
                    { showEmojiPicker = true },
                    { viewModel.onAddEditorClicked() },
                    { router.onValueChanged(null) },
                    { saveNewBoard(false) },
                    { viewModel.allowJoinToggled() },
                )

                // Drawn after NewBoardScreen in the same Box, so it lies on top of it. It slides
                // in from and out to the right by its full width.
                AnimatedVisibility(
                    visible = uiState.showCoEditorsScreen,
                    enter = slideInHorizontally { it },
                    exit = slideOutHorizontally { it },
                ) {

                    val model = hiltViewModel<BoardAccessViewModel>()
                    // The flow in uiState.value is read, wrapped as a read-only StateFlow and then
                    // collected with lifecycle awareness to feed the form's members state.
                    val formStateFlow = model.uiState.value
                    val membersState by formStateFlow.asStateFlow().collectAsStateWithLifecycle()
                    TelrilixForm(
                        2131951754, 2131951754, 2131951753,
                        uiState.coEditors,
                        uiState.isBoardCreationProcessing,
                        {
                            // Hides the soft keyboard before leaving the form, so it does not stay
                            // open over the board screen.
                            keyboardController?.hide()
                            viewModel.telriLixScreenBackClick()
                        }, { viewModel.onMemberAdded(NewMemberEmailData(it, false)) },
                        { saveNewBoard(true) },
                        { viewModel.onExistingMemberClicked(it) },
                        membersState,
                        model::handleEvent,
                    )
                }

                if (showEmojiPicker) {
                    emojiPickerDialog(
                        {
                            viewModel.onEmojiPicked(it)
                            // Both the pick callback and the dismiss callback clear the flag, so
                            // the dialog closes either way.
                            showEmojiPicker = false
                        }, { showEmojiPicker = false })
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, before the composition first reads uiState.
        viewModel.init()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScaffoldComposable(null, null, null) {
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    NewBoardPageScreen(uiState)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing first keeps a single registration across repeated resumes. Re-adding puts the
        // callback on top of the dispatcher, so it runs before callbacks added earlier, and
        // viewLifecycleOwner removes it when the view is destroyed.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    companion object {
        /**
         * The result key and bundle keys are shared with any code that listens for the new-board
         * result.
         */
        const val SAVE_NEW_BOARD_DATA_RESULT = "save_new_board_data_result"
        const val SAVE_NEW_BOARD_UID = "save_new_board_uid"
        const val SAVE_NEW_BOARD_COEDITORS_AMOUNT = "save_new_coeditors_amount"

        /** Closes the emoji picker whose shown flag is [state] (the picker's dismiss action). */
        @JvmStatic
        fun hideEmojiPicker(state: androidx.compose.runtime.MutableState<Boolean>): Any {
            state.value = false
            return Unit
        }
    }
}
