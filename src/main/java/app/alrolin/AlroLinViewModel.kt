/*
 * Holds the content packs and a UI state flag, and drives choosing and submitting a pack's boards.
 * Packs are collected from the GarveTix repository into a snapshot list. Checkbox changes rewrite
 * a board's Sizing by replacing both the board and its pack. Submitting gathers the SmallSize
 * boards into a PackRequest and passes it to adoptPack along with a PackSelectionCallback. That
 * callback later marks those boards MediumSize and sets uiState.
 */
package app.alrolin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.content.activation.AlroLinBoardModel
import app.content.activation.Alignment
import app.content.activation.AlroLinPackModel
import app.content.activation.Sizing
import app.garvetix.GarveTix
import app.content.request.BoardRef
import app.content.request.PackRequest
import app.video.CacheKeys
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class AlroLinViewModel(
    private val contentRepository: GarveTix
) : ViewModel() {

    /**
     * Entries are never mutated in place; updateBoardsState swaps whole pack objects so Compose
     * readers see each change.
     */
    val packs = SnapshotStateList<AlroLinPackModel>()
    /**
     * Starts at EndAlignment, is set to CenterAlignment while a submit runs, and
     * PackSelectionCallback later sets EndAlignment on success or StartAlignment on failure.
     */
    val uiState: MutableState<Alignment> =
        mutableStateOf(Alignment.EndAlignment.instance)

    /**
     * Collects the packs delivered by the repository into [packs].
     */
    suspend fun fetchAlroLinPacks() {
        val flow = contentRepository.getAlroLinPacks()
        // Suspends until the flow completes, appending each emission rather than replacing the
        // list, so repeated emissions accumulate entries; a null emission adds nothing.
        flow.collect(FlowCollector { value -> packs.addAll(value.orEmpty()) })
    }

    /**
     * Marks the UI busy, then sends only the pack's SmallSize (checked) boards for adoption. For
     * example, boards A Small and B Large produce a request listing only A. The result arrives
     * through PackSelectionCallback, which then calls onDone.
     */
    suspend fun onSubmitSelectedPack(packId: String, onDone: PacksTakenCallback) {
        uiState.value = Alignment.CenterAlignment.instance

        var packTarget: AlroLinPackModel? = null
        for (item in packs) {
            if (item.id == packId) {
                packTarget = item
                break
            }
        }
        val pack = packTarget

        var baseBoards: List<AlroLinBoardModel>
        if (pack == null || pack.boards == null) {
            baseBoards = emptyList()
        } else {
            val filtered = ArrayList<AlroLinBoardModel>()
            for (b in pack.boards) {
                if (b.state == Sizing.SmallSize.instance) {
                    filtered.add(b)
                }
            }
            baseBoards = filtered
        }

        // An unknown pack id or no checked boards restores EndAlignment and returns without
        // contacting the repository, so onDone is never called in that case.
        if (baseBoards.isEmpty()) {
            uiState.value = Alignment.EndAlignment.instance
            return
        }

        val boardIds = ArrayList<BoardRef>()
        for (b in baseBoards) {
            boardIds.add(BoardRef(b.ownerId, b.id))
        }
        val requestId = CacheKeys.randomString(28)
        val payload = PackRequest(packId, requestId, boardIds)

        // The callback looks the pack up again by packId when the result arrives instead of
        // reusing baseBoards.
        val callback = PackSelectionCallback(this, packId, onDone)
        contentRepository.adoptPack(payload, callback)
    }

    /** A board's checkbox: a checked board is SmallSize (to be taken), an unchecked one LargeSize. */
    fun onBoardCheckedChanged(packId: String, boardId: String, checked: Boolean) =
        updateBoardsState(packId, listOf(boardId), if (checked) Sizing.SmallSize.instance else Sizing.LargeSize.instance)

    /**
     * Runs on viewModelScope, so the suspending submit is cancelled when the view model is
     * cleared.
     */
    fun submitPack(packId: String, onResultCallback: PacksTakenCallback) =
        viewModelScope.launch { onSubmitSelectedPack(packId, onResultCallback) }

    /** Loads the packs on the view model's scope (the content-packs screen). */
    fun fetchDraraDor() = viewModelScope.launch { fetchAlroLinPacks() }

    /**
     * Copies the pack's board list, replaces each listed board with a copy carrying targetState,
     * then stores a rebuilt pack at the same index. An empty boardIds leaves packs untouched. The
     * pack and every listed board must be present in packs. For example, boardIds [b2] with
     * MediumSize changes only b2.
     */
    fun updateBoardsState(packId: String, boardIds: List<String>, targetState: Sizing) {
        if (boardIds.isEmpty()) return

        val packIndex = packs.indexOfFirst { it.id == packId }
        val currentPack = packs[packIndex]
        val updatedBoards = currentPack.boards.toMutableList()

        for (boardId in boardIds) {
            val idx = updatedBoards.indexOfFirst { it.id == boardId }
            val board = updatedBoards[idx]
            updatedBoards[idx] = AlroLinBoardModel(
                board.id,
                board.ownerId,
                board.title,
                board.iconEmoji,
                board.adoptionType,
                targetState
            )
        }

        // Assigning a new object into the SnapshotStateList is what triggers recomposition of that
        // pack's row.
        packs[packIndex] = AlroLinPackModel(
            currentPack.id,
            currentPack.title,
            currentPack.description,
            currentPack.logoUrl,
            currentPack.isOfficial,
            updatedBoards
        )
    }
}
