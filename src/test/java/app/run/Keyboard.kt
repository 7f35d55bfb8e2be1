package app.run

import android.app.Activity
import co.selnenia.blisskeyboard.data.models.content.ContentType
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowMediaPlayer
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.boards.BoardsState
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/** The keyboard as the system shows it: the input method [service] bound to [editor] on [activity]'s screen. */
class Keyboard(val service: InputMethodService, val editor: EditText, val activity: Activity) {
    val screen: View get() = activity.window.decorView

    /**
     * The texts shown, once state written outside a composition is announced to Compose (its own
     * announcer runs on the main looper's next turn).
     */
    fun texts(): List<String> {
        Snapshot.sendApplyNotifications()
        return StartProgram.texts(screen)
    }

    /** The shown view whose text is [text]; null when none is shown. */
    fun find(text: String, view: View = screen): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(text, view.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the shown Compose control that reads [text]; false when none does. */
    fun tap(text: String, view: View = screen): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") {
            val owner = view.javaClass.getMethod("getSemanticsOwner").invoke(view) as SemanticsOwner
            fun walk(node: SemanticsNode): Boolean {
                val config = node.config
                if (config.contains(SemanticsActions.OnClick) && config.contains(SemanticsProperties.Text) &&
                    config[SemanticsProperties.Text].any { it.text == text }
                ) return config[SemanticsActions.OnClick].action?.invoke() == true
                return node.children.any { walk(it) }
            }
            return walk(owner.rootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(text, view.getChildAt(i))) return true
        return false
    }
}

/**
 * Creates the manifest's input method service and starts input on a focused text field the way
 * the framework does (doStartInput), giving the host the service's view-tree owners as the service
 * does for its own input window on a device; then adds the input view under the field.
 * [configure] sets up the field and its editor info as the host app does before input starts.
 */
fun startKeyboard(configure: (EditText, EditorInfo) -> Unit = { _, _ -> }): Keyboard {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val info = context.packageManager.queryIntentServices(Intent("android.view.InputMethod"), 0).first().serviceInfo
    @Suppress("UNCHECKED_CAST")
    val serviceClass = Class.forName(info.name) as Class<InputMethodService>
    resumeComposeDispatcher()
    val service = Robolectric.buildService(serviceClass).create().get()
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val editor = EditText(activity)
    val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    screen.addView(editor)
    activity.setContentView(screen)
    editor.requestFocus()
    val editorInfo = EditorInfo()
    configure(editor, editorInfo)
    val connection = editor.onCreateInputConnection(editorInfo)
    InputMethodService::class.java.getDeclaredMethod(
        "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }.invoke(service, connection, editorInfo, false)
    val owner = service.javaClass.getMethod("getLifecycleRegistry").invoke(service)
    screen.setViewTreeLifecycleOwner(owner as LifecycleOwner)
    screen.setViewTreeViewModelStoreOwner(owner as ViewModelStoreOwner)
    screen.setViewTreeSavedStateRegistryOwner(owner as SavedStateRegistryOwner)
    service.onCreateInputView()?.let { screen.addView(it) }
    service.onStartInputView(editorInfo, false)
    return Keyboard(service, editor, activity)
}

/** Leaves [bytes] in storage as a board's upload does (media/{name}). */
fun storeMedia(name: String, bytes: ByteArray) {
    val source = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "picked-$name").apply { writeBytes(bytes) }
    offMain { FirebaseStorage.getInstance().getReference("media").child(name).putFile(Uri.fromFile(source)).await() }
}

/**
 * Signs up a free user with the board [name] and [sharesUsed] of 10 daily shares (the plan and
 * usage as the backend stores them; sharing is limited by the plan's "shares").
 */
fun signUpFreeSharer(component: AppComponentImpl, email: String, name: String, sharesUsed: Long = 0): BoardData2 {
    setActionPermissions(component, mapOf("shareContent" to mapOf("type" to "limit", "value" to mapOf("limit" to "shares", "usage" to "shares"))))
    val board = signUpWithBoard(component, email, name)
    offMain {
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
            "plan" to mapOf("limits" to mapOf("shares" to 10L), "activations" to listOf(mapOf("plan" to "free-plan"))),
            "usage" to mapOf("shares" to sharesUsed),
        )).await()
    }
    return board
}

/**
 * Leaves a voice note in [board] as [title]: its recording stored under media/[key], which the
 * device's decoder (once downloaded) reads as a 4 s clip.
 */
fun saveVoiceNote(component: AppComponentImpl, board: BoardData2, title: String, key: String) {
    storeMedia(key, ByteArray(64))
    val app = ApplicationProvider.getApplicationContext<Application>()
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(File(File(app.cacheDir, "media"), key).absolutePath), ShadowMediaPlayer.MediaInfo(4000, 0),
    )
    saveInBoard(component, board, FolderItem(title = title, text = "media/$key", type = ContentType.VOICE, duration = 4000))
}

/**
 * Saves [item] in [board] as the board's screen does, then waits until the board list has caught up
 * with the store: the board is loaded, the list's last change is done loading, and the board is
 * listed as active exactly when the user document's activeBoards names it. Changes still on their
 * way (the new board's first load; the user document written before, which drops activeBoards)
 * would otherwise reach the keyboard after it was opened: the board came back inactive, and the
 * list's refresh took away a blocker that a tap had shown. Last, the board's root folder is read
 * into the list's copy of the board, as the board's screen keeps the folder it shows current: the
 * keyboard draws the board from that copy, and drew it without the item when it drew before the
 * reload that brings the item (then the item came after the user had scrolled, or not at all).
 */
fun saveInBoard(component: AppComponentImpl, board: BoardData2, item: FolderItem) {
    val items = component.voiceRepositoryProvider.get()
    items.setBoardId(board.boardUid)
    offMain { items.saveFolderItem(item, null) }
    val user = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
    val active = board.boardUid in offMain { user.get().await().get("activeBoards") as? List<*> }.orEmpty()
    val boards = component.contentRepositoryProvider.get()
    idleUntil {
        boards.getBoardsState().value is BoardsState.Loaded && boards.getBoards().containsKey(board.boardUid) &&
            boards.getBoardList().any { it.boardUid == board.boardUid && it.activated == active }
    }
    offMain { boards.loadFolder(board.boardOwnerId, board.boardId, null) }
}

/**
 * Activates [board] and refreshes the boards, as the app does once a board is activated; then the
 * user scrolls the keyboard down to the board's item [title].
 */
fun Keyboard.showBoardItem(component: AppComponentImpl, board: BoardData2, title: String) {
    idleUntil { (service as BoardsInputMethodService).keyboardPresenter != null }
    val boards = component.contentRepositoryProvider.get()
    val refresh = CoroutineScope(Dispatchers.IO).launch { runCatching { boards.activateBoard(board.boardUid); boards.refreshBoards() } }
    // The refresh done before the user goes on: a refresh that came after a tap on a folder reopened the folder open as it began.
    idleUntil { refresh.isCompleted && boards.getBoardsState().value is BoardsState.Loaded && find(service.getString(R.string.keyboard_open_board)) != null }
    val keys = screen.findViewById<RecyclerView>(R.id.boardsRecyclerView)
    keys.scrollToPosition(keys.adapter!!.itemCount - 1)
    idleUntil { find(title) != null }
}

/**
 * A test's keyboard: [start] starts it as [startKeyboard] does; at the test's end the service is
 * destroyed, the stand-in's action permissions cleared and the user signed out.
 */
class KeyboardRule : ExternalResource() {
    val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private var keyboard: Keyboard? = null

    fun start(configure: (EditText, EditorInfo) -> Unit = { _, _ -> }) = startKeyboard(configure).also { keyboard = it }

    override fun after() {
        keyboard?.service?.onDestroy()
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }
}
