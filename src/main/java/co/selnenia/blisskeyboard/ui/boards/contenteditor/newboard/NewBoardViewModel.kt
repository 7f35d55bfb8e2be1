package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import analytics2.PrefsWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.repository.ContentRepository
import app.garvetix.GarveTix
import app.sharing.NewMemberEmailData
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.PrefsRepository
import ui.widgets.EmojiRotator

/**
 * State of the new-board screen (name, emoji, joining by link, co-editors) and the creation of the
 * board from it.
 */
@HiltViewModel
class NewBoardViewModel @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val contentRepository: ContentRepository,
    private val garveTix: GarveTix,
    private val prefsRepository: PrefsRepository,
    private val analyticsPrefsHelper: PrefsWrapper,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(NewBoardPageState())
    val uiState: StateFlow<NewBoardPageState> = mutableUiState.asStateFlow()

    /** A new board starts with the next emoji of the rotation; a restored screen keeps its own. */
    fun init() {
        if (mutableUiState.value.boardEmoji.isEmpty()) {
            mutableUiState.update { it.copy(boardEmoji = EmojiRotator.nextEmoji(prefsRepository)) }
        }
    }

    fun boardNameChanged(name: String) {
        mutableUiState.update { it.copy(boardName = name) }
    }

    fun onEmojiPicked(emoji: String) {
        mutableUiState.update { it.copy(boardEmoji = emoji) }
    }

    fun allowJoinToggled() {
        mutableUiState.update { it.copy(allowJoiningLinks = !it.allowJoiningLinks) }
    }

    fun onAddEditorClicked() {
        mutableUiState.update { it.copy(showCoEditorsScreen = true) }
    }

    fun telriLixScreenBackClick() {
        mutableUiState.update { it.copy(showCoEditorsScreen = false) }
    }

    /** An address already in the list is not added twice. */
    fun onMemberAdded(member: NewMemberEmailData) {
        mutableUiState.update { state ->
            if (state.coEditors.any { it.email == member.email }) state
            else state.copy(coEditors = state.coEditors + member)
        }
    }

    /** Tapping a co-editor in the list takes it out again. */
    fun onExistingMemberClicked(member: NewMemberEmailData) {
        mutableUiState.update { state -> state.copy(coEditors = state.coEditors.filter { it.email != member.email }) }
    }

    fun boardCreationStarted() {
        mutableUiState.update { it.copy(isBoardCreationProcessing = true) }
    }

    /**
     * Creates the board on the server under a new id and returns its uid ("owner-board") and the
     * number of co-editors invited with it; without a signed-in user nothing is created.
     */
    fun saveNewBoard(editorsAdded: Boolean): Pair<String?, Int> {
        val state = mutableUiState.value
        val userId = firebaseAuth.currentUser?.uid ?: return Pair(null, 0)
        val boardId = CacheKeys.randomString(28)
        val editors = if (editorsAdded) state.coEditors.map { it.email } else emptyList()
        viewModelScope.launch {
            garveTix.updateBoard(
                userId,
                state.boardName.trim(),
                state.boardEmoji,
                boardId,
                state.allowJoiningLinks,
                editors,
                BoardAccessPermission.WRITE.permission,
            )
            mutableUiState.update { it.copy(isBoardCreationProcessing = false) }
        }
        // The server names the board by the board key of the id it is sent.
        return Pair("$userId-${CacheKeys.buildKey(boardId)}", editors.size)
    }
}
