package dorvotro

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5, job 9: the content picker lists my boards, opens one and selects its items. */
@RunWith(RobolectricTestRunner::class)
class InsertContentJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private var picker: InsertContentViewModel? = null

    @After
    fun tearDown() {
        closeEditors(c, *listOfNotNull(picker).toTypedArray())
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun pickerBrowsesABoardAndSelectsItems() {
        val board = signUpWithBoard(c, "picker${System.nanoTime()}@example.com", "Snacks")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Chips", text = "Salted", type = ContentType.TEXT), null) }
        idleUntil { rootItems(c, board).size == 1 }
        repository.setBoardId(null)
        offMain { c.contentRepositoryProvider.get().loadBoard(board, true) } // the board as stored, with its item

        // Built as the DI builds it (app/di2, "dorvotro.InsertContentViewModel").
        val viewModel = InsertContentViewModel(
            c.contentRepositoryProvider.get(), c.userRepositoryProvider.get(), c.mediaRepositoryProvider.get(),
            FirebaseAuth.getInstance(), c.boardUrlBuilderProvider.get(), c.garveTixProvider.get(), c.storageProvider.get(),
            c.prefsRepositoryProvider.get(), analytics2.PrefsWrapper(c.prefsRepositoryProvider.get()), c.configRepositoryProvider.get(),
        ).also { picker = it }
        viewModel.init(emptyList(), emptyList(), DorvoTroBehaviour.Regular)
        assertEquals(listOf("Snacks"), viewModel.boards.value.map { it.board.title })

        viewModel.openBoard(board.boardUid)
        idleUntil(10000) { viewModel.uiState.value is InsertContentState.ContentWithCount }
        assertEquals(listOf("Chips"), viewModel.selectableItems.map { it.folderItem.title })

        viewModel.openFolderOrBoard(viewModel.selectableItems.first(), 0)
        val state = viewModel.uiState.value as InsertContentState.ContentWithCount
        assertEquals(1, state.count)
        assertEquals(1, viewModel.selectedItems.value.size)

        viewModel.navigateUp()
        assertTrue(viewModel.isAtRoot())
        assertEquals(InsertContentState.ShowBoardsList, viewModel.uiState.value)
    }
}
