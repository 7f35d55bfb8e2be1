package app.run

import co.selnenia.blisskeyboard.BoardsApp
import analytics2.PrefsWrapper
import app.config2.AuthModule
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.boards.BoardData2
import app.di2.AppComponentImpl
import app.galvonex.BoardMessage
import app.pages.CreatingMode
import app.pages.NavScreenHandler
import app.pages.PageType
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import app.pages.PageFragment
import app.pages.PagesViewModel
import app.pagetemplates.PageTemplateFragment
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.firestore.FirebaseFirestore
import forms.FormMapper
import kotlinx.coroutines.tasks.await
import profile.ProfileMapper

/** The page editor's view model, built as the DI builds it (app/di2, id 28). */
fun pagesViewModel(c: AppComponentImpl) = PagesViewModel(
    c.syncQueueProvider.get(), c.contentRepositoryProvider.get(), c.mediaRepositoryProvider.get(),
    c.userRepositoryProvider.get(), c.configRepositoryProvider.get(), c.docStoreProvider.get(),
    c.boardUrlBuilderProvider.get(), c.envResolverProvider.get(), c.garveTixProvider.get(),
    AuthModule.provideFirebaseAuth(c.firebaseModule), FormMapper(), ProfileMapper(),
    c.webPagesRepositoryProvider.get(), c.prefsRepositoryProvider.get(), c.voiceRepositoryProvider.get(),
    PrefsWrapper(c.prefsRepositoryProvider.get()),
)

/** Stores the page templates library with one category ("Business") holding one template ("t1", titled "Shop", with a text item). */
fun storeTemplates() = offMain {
    val page = mapOf(
        "id" to "t1", "action" to "page", "index" to emptyList<String>(),
        "urls" to mapOf("ids" to emptyList<String>()), "properties" to mapOf("title" to "Shop"),
        "content" to mapOf("ids" to listOf("x1"), "properties" to mapOf("x1" to mapOf("type" to "text", "text" to "Hello"))),
    )
    val category = mapOf("id" to "c1", "nameFormatted" to "Business", "templates" to listOf(mapOf("id" to "t1", "thumbnail" to null, "data" to page)))
    FirebaseFirestore.getInstance().collection("library").document("templates")
        .set(mapOf("language" to "en", "categories" to listOf(category))).await()
}

/** Home's "Add page": the page templates gallery opens; returns it once it lists the templates. */
fun openTemplates(activity: RootActivity): PageTemplateFragment {
    idleUntil { clickText(activity, "Add page") }
    fun gallery() = fragments(activity.supportFragmentManager).filterIsInstance<PageTemplateFragment>().firstOrNull { it.isResumed }
    idleUntil { gallery()?.viewModel?.viewStateFlow?.value?.categories?.isNotEmpty() == true }
    return gallery()!!
}

/** The page editor shown in [activity], once resumed. */
fun pageEditor(activity: RootActivity): PageFragment? =
    fragments(activity.supportFragmentManager).filterIsInstance<PageFragment>().firstOrNull { it.isResumed }

/**
 * Opens [board]'s stored [page] (a new page when null) in the page editor through the boards tab's router, as home
 * does; returns the editor once resumed and, for a stored page, once it has read the page.
 */
fun openPageEditor(activity: RootActivity, board: BoardData2, page: String? = null): PageFragment {
    // Home shows the board once it is loaded, and the editor reads the page from the loaded board.
    val boards = ((activity.application as BoardsApp).generatedComponent() as AppComponentImpl).contentRepositoryProvider.get()
    idleUntil { boards.getBoards().containsKey(board.boardUid) }
    val before = pageEditor(activity)
    activity.boardsRouter.createBoard(
        board.boardUid, page, board.boardId.dropLast(1) + "~", true, false, PageType.UNDEFINED, CreatingMode.NONE,
        false, true, true, null, null, BoardMessage.Board,
    )
    fun opened() = pageEditor(activity)?.takeIf { it !== before }
    idleUntil { opened()?.let { page == null || it.viewModel.contentLoaded.value } == true }
    return opened()!!
}

/** The page editor's handler for its [action]'s item (a form, a checkout), as a tap on it runs it. */
fun PageFragment.openItem(action: EditorAction, item: FolderItem?) =
    NavScreenHandler(viewModel, this, lifecycleScope, SnackbarHostState(), mutableStateOf(EditorAction.MainPager.INSTANCE), mutableStateOf(null))
        .invoke(action, item)
