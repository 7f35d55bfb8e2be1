/*
 * Runs an Android input method that shows the signed-in user's boards of saved content and types a
 * tapped item into the focused editor. Before the device user is unlocked it shows only a plain
 * character grid. The flow starts in onCreateInputView, which builds the layout, controller and
 * side menu and attaches a BoardLayoutListener. After the first real layout, that listener creates
 * the pager and calls updateSubscription, which subscribes userBoardsObserver to
 * ContentRepository.boardsUpdated. refreshUi picks currentBoard and a folder and passes them to
 * showFolder, which fills the matching boardsList entry and the pager. onStartInputView refreshes
 * inputConnection and currentImeOptions, which the commit and Enter handlers read.
 */
package co.selnenia.blisskeyboard.ims

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import androidx.core.os.UserManagerCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.Analytics
import analytics.ContentClickEvent
import analytics.PersonalLinks

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.ContentType
import co.selnenia.blisskeyboard.data.models.content.ElementInfo
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.contenteditor.ContentEditorActivity
import co.selnenia.blisskeyboard.ui.main.MainActivity
import co.selnenia.blisskeyboard.ui.setupuserparams.SetupUserParamsActivity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import controller.KeyboardController
import controller.KeyboardControllerImpl

import display.DisplayedBoard

import extensions.hasFlag
import extensions.hide
import extensions.show

import keyboard.ImageLoadFailedCallback
import keyboard.ImageLoadStartCallback
import keyboard.ImageLoadedCallback
import keyboard.KeyboardListener
import keyboard.UserBoardsObserver
import keyboard.UserChangedReceiver

import keys.KeyAdapter
import keys.KeyClickListener

import logging.Logger

import model.Board

import pager.BoardPager

import repository.ContentHelper
import repository.ContentRepository
import repository.UserTracker

import sidemenu.SideMenu
import sidemenu.SideMenuImpl

import java.util.Locale

/**
 * Receives the KeyboardListener callbacks from the controller, side menu and pager, so taps on
 * keys and items come back into this class.
 */
class BlissTestInputMethodService : InputMethodService(), KeyboardListener {

    /**
     * Stays null on the locked path and until onCreateInputView builds it; every use is null-safe,
     * so calls before that do nothing.
     */
    var keyboardController: KeyboardController? = null
    private var sideMenu: SideMenu? = null
    /**
     * Shared with the pager and side menu; showFolder rewrites one entry in place and updates the
     * selection flags instead of replacing the list.
     */
    var boardsList: ArrayList<DisplayedBoard> = ArrayList()
    /**
     * Folder last shown by showFolder; refreshUi prefers its id over the board's root, so
     * onBoardSelected clears it to start the new board at its root.
     */
    private var currentFolder: Folder? = null
    /**
     * refreshUi re-reads this from ContentRepository.userBoardsMap by uid, so the instance kept
     * here is replaced on each refresh.
     */
    var currentBoard: Board? = null
    var currentPackageName: String? = null
    /**
     * Content MIME types the current editor advertises; within this class they are only logged.
     */
    private var currentMimeTypes: Array<String>? = null
    /**
     * Set in onStartInputView for each editor; every commit, delete and editor action goes through
     * it and is skipped while it is null.
     */
    var inputConnection: InputConnection? = null
    /**
     * Raw imeOptions of the current editor; imeActionIs masks out the flag bits before comparing.
     */
    private var currentImeOptions: Int? = null

    //Views
    private var sideMenuCover: View? = null
    /**
     * Assigned by BoardLayoutListener only after the content list has a nonzero size, so pager
     * calls made earlier are skipped.
     */
    var boardPagerAdapter: BoardPager? = null

    /**
     * Set on both paths of onCreateInputView; performHaptic reads it, so it must not run before
     * the input view exists.
     */
    lateinit var keyboardLayout: View

    /**
     * Kept so that a repeated onCreateInputView and onDestroy can unregister the same receiver
     * instance.
     */
    var userChangedReceiver: BroadcastReceiver? = null

    /**
     * Lazy, so Firebase.auth is first touched only on the unlocked path, never by the locked grid
     * keyboard.
     */
    private val firebaseAuthLazy: FirebaseAuth by lazy { Firebase.auth }

    private val firebaseAuth: FirebaseAuth
        get() = firebaseAuthLazy

    /**
     * Called by BoardLayoutListener once the pager exists. When signed in, it shows a loading
     * state and starts observing board updates. When signed out, it clears the controller and side
     * menu and shows the login notice instead.
     */
    fun updateSubscription() {
        if (firebaseAuth.currentUser != null) {
            keyboardController?.reset()
            boardPagerAdapter?.showLoading()
            Logger.log("### IMS - starting subscription")
            // observeForever has no lifecycle owner, so the observer stays attached until it is
            // removed explicitly; onDestroy removes it.
            ContentRepository.boardsUpdated.observeForever(userBoardsObserver)
        } else {
            Logger.log("### Showing login notice")
            keyboardController?.reset()
            sideMenu?.reset()
            boardPagerAdapter?.showLoginNotice()
        }
    }

    /**
     * One instance is used both to add and to remove the observer, which removal needs in order to
     * match the registration.
     */
    private val userBoardsObserver = UserBoardsObserver(this, ZERO_CONSTANT)

    /**
     * Builds one of two views: a simple grid keyboard while the user is still locked, or the full
     * boards keyboard once unlocked.
     */
    override fun onCreateInputView(): View {
        Logger.log("### IMS - creating")
        // On the locked path none of the preference, Firebase, broadcast or analytics setup below
        // runs; onDestroy checks the same condition and returns early.
        if (!UserManagerCompat.isUserUnlocked(BoardsApp.appContext)) {
            keyboardLayout = layoutInflater.inflate(R.layout.keyboard_locked_layout, null)
            // The grid wraps every 10 characters regardless of keyboard rows, so the second row is
            // ASDFGHJKLZ and the third starts with XCVBNM.
            val charsArray = "QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm1234567890*`!@#\$%^&(){}[]:;<>,.?/~_+-=|\\".toCharArray()
            // Each branch yields all characters in their original order.
            val charsList = when (charsArray.size) {
                0 -> emptyList<Char>()
                1 -> listOf(charsArray[0])
                else -> charsArray.toList()
            }
            val rvKeyboard = keyboardLayout.findViewById<RecyclerView>(R.id.rvKeyboard)
            // A key press commits its single character; newCursorPosition 1 leaves the cursor
            // after it.
            val adapter = KeyAdapter(rvKeyboard.context, charsList,
                object : KeyClickListener {
                    override fun onKeyClicked(char: Char) {
                        // Reads the field set in onStartInputView, so taps before any editor
                        // connects do nothing.
                        this@BlissTestInputMethodService.inputConnection?.commitText(char.toString(), 1)
                    }
                })
            with (rvKeyboard) {
                // Ten columns per row, matching the wrapping described above.
                layoutManager = GridLayoutManager(rvKeyboard.context, 10)
                setAdapter(adapter)
            }

            keyboardLayout.findViewById<View>(R.id.vBackspace).setOnClickListener {
                // Same deletion as the full keyboard's delete key: the selection if there is one,
                // otherwise one character before the cursor.
                this.deleteCharacter()
            }
            keyboardLayout.findViewById<View>(R.id.vAbc).setOnClickListener {
                // Result is ignored; if switching fails, the grid simply stays.
                this.switchToPreviousInputMethod()
            }
            keyboardLayout.findViewById<View>(R.id.ivOk)
            keyboardLayout.findViewById<View>(R.id.vOk).setOnClickListener {
                // Commits the platform line separator, which is a newline on Android.
                this.inputConnection?.commitText(System.getProperty("line.separator"), 1)
            }

            return keyboardLayout
        }

        //Preferences
        val preferences = BoardsApp.preferences()
        // Marks the keyboard as running; onDestroy writes false. apply() persists asynchronously.
        with (preferences.edit()) {
            putBoolean("imsIsRunning", true)
            apply()
        }

        //Keyboard view
        keyboardLayout = layoutInflater.inflate(R.layout.keyboard_layout, null)

        //Keyboard controller
        keyboardController = KeyboardControllerImpl(keyboardLayout, this)

        //Side menu
        sideMenu = SideMenuImpl(keyboardLayout, this)

        //Board view pager
        val rvBoard = keyboardLayout.findViewById<RecyclerView>(R.id.rvContent)
        // Sizes are not known yet during onCreateInputView, so pager creation and the boards
        // subscription wait for the first layout with a nonzero size.
        rvBoard.viewTreeObserver.addOnGlobalLayoutListener(
            BoardLayoutListener(rvBoard, this, rvBoard)
        )

        // Shown while the side menu is open and hidden when it closes, by the two side-menu
        // callbacks.
        sideMenuCover = keyboardLayout.findViewById(R.id.vDisableLayout)

        Logger.log("### Signed User: ${firebaseAuth.currentUser?.h()}")

        // Drops a receiver left from an earlier call on this service instance, so at most one
        // stays registered.
        userChangedReceiver?.let {
            LocalBroadcastManager.getInstance(BoardsApp.appContext).unregisterReceiver(it)
        }
        userChangedReceiver = UserChangedReceiver(this)
        // The cast holds because the field was assigned on the line above.
        LocalBroadcastManager.getInstance(BoardsApp.appContext).registerReceiver(userChangedReceiver as UserChangedReceiver,
            IntentFilter("userChangedBroadcast"))

        //Analytics
        Analytics.start()
        // Passes the results of h() and z() on the current user; both are null when nobody is
        // signed in.
        Analytics.setUser(firebaseAuth.currentUser?.h(), firebaseAuth.currentUser?.z())

        val imeManager =
            applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Logs the id of every installed input method.
        for (method in imeManager.inputMethodList) {
            Logger.log("### Input method id: ${method.id}")
            if ("latin" in method.id.lowercase(Locale.getDefault())) {
                method.id
            }
        }

        // UserTracker gets an id only when a user is signed in.
        firebaseAuth.currentUser?.h()?.let {
            UserTracker.setUserId(it)
        }

        return keyboardLayout
    }

    /**
     * Undoes the setup of the unlocked path: the broadcast receiver, the running flag and the
     * boards observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log("### DESTROYING INPUT VIEW")
        // Nothing beyond the grid was set up on the locked path, so there is nothing to undo.
        if (!UserManagerCompat.isUserUnlocked(BoardsApp.appContext)) {
            return
        }

        userChangedReceiver?.let {
            LocalBroadcastManager.getInstance(BoardsApp.appContext).unregisterReceiver(it)
        }
        val preferences = BoardsApp.preferences()
        with (preferences.edit()) {
            putBoolean("imsIsRunning", false)
            apply()
        }

        //If the app isn't open, stop boards observer
        val isAppRunning = preferences.getBoolean("appIsRunning", false)
        if (!isAppRunning) {
            ContentRepository.removeBoardsObserver(userBoardsObserver)
        } else {
            ContentRepository.boardsUpdated.removeObserver(userBoardsObserver)
        }
    }

    /**
     * Runs each time an editor gains focus, so per-editor state is refreshed here rather than in
     * onCreateInputView.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        Logger.log("### STARTING INPUT VIEW, current folder: ${currentFolder?.folderTitle}")

        //Get the input connection mime types
        inputConnection = currentInputConnection
        // With null info the MIME types of the previous editor are kept.
        if (info != null) {
            currentMimeTypes = EditorInfoCompat.getContentMimeTypes(info)
        }
        Logger.log("### currentInputConnectionMimeTypes = $currentMimeTypes")
        Logger.log("### currentInputConnectionMimeTypes size = ${currentMimeTypes?.size}")
        currentMimeTypes?.let { iterator ->
            for (string in iterator) {
                Logger.log("### MIME support: $string")
            }
        }

        //Get the current package id that has focused the text input
        currentPackageName = currentInputEditorInfo.packageName

        val preferences = BoardsApp.preferences()
        // Inside this app, the keyboard hands focus back to the previous input method once. The
        // flag is never cleared in this class, so later focuses inside the app keep this keyboard.
        if (currentPackageName == BoardsApp.appContext.packageName &&
            !preferences.getBoolean("imsSwitchedToPrevious", false)
        ) {
            //Switch to the previous input method once when focused inside this app
            with (preferences.edit()) {
                putBoolean("imsSwitchedToPrevious", true)
                apply()
            }
            switchToPreviousInputMethod()
            // Returning here skips the send-mode update below, so the mode from the previous
            // editor stays.
            return
        }

        //Pick the keyboard mode from the IME options
        currentImeOptions = info?.imeOptions
        // Example: imeOptions = IME_ACTION_SEND (4) | IME_FLAG_NO_ENTER_ACTION (0x40000000);
        // masking with 0xff leaves 4, so send mode is enabled.
        if (imeActionIs(EditorInfo.IME_ACTION_SEND)) {
            keyboardController?.enableSendMode()
        } else {
            keyboardController?.disableSendMode()
        }
    }

    /**
     * Looks the id up in currentBoard.folders and returns without any change when there is no
     * board or no such folder. It then prunes bad items, copies the folder's items into the
     * displayed board entry, and builds a header title. Finally it pushes the entry to the pager
     * and the list to the side menu.
     */
    private fun showFolder(folderId: String) {
        val folder = currentBoard?.folders?.get(folderId) ?: return
        currentFolder = folder
        // A null board or a null skipCleanup also skips the cleanup, because null == false is
        // false.
        if (currentBoard?.skipCleanup == false) {
            //Collect unknown / bad id items and delete them
            val deleteElements = mutableSetOf<FolderItem>()
            for (item in currentFolder?.content.orEmpty()) {
                // Items without an id are kept untouched.
                if (item.id == null) continue
                // Example: ids "-3" and "2147483646" are removed and "7" is kept; any item of type
                // UNKNOWN is removed whatever its id.
                if ((item.type == ContentType.UNKNOWN) || item.id == "2147483646" || item.id!!.toInt() < 0) {
                    Logger.log("### --> Found unknown / bad id type: $item")
                    deleteElements.add(item)
                }
            }
            // Removes from folder.content itself, the same list read into items below, so the
            // pruned items are never shown.
            currentFolder?.content?.removeAll(deleteElements)
            // Also drops board folders keyed by a removed item's id, e.g. folders["-3"] for an
            // item with id "-3".
            for (item in deleteElements) {
                currentBoard?.folders?.let { folders ->
                    item.id?.let { folders.remove(it) }
                }
            }
        }
        val items = folder.content

        //Get current board index from the displayed list
        var boardIndex = boardsList.indexOfFirst {  it.uid == currentBoard?.uid }
        if (boardIndex <= -1) {
            boardIndex = 0
        }

        //Update uid match from displayed list
        for (board in boardsList) {
            // At most one entry ends up selected, and none when the uid is missing from the list.
            board.isSelected = board.uid == currentBoard?.uid
        }

        //Reload it with the new current folder
        boardsList[boardIndex].let {
            // Replaces the contents of the entry's own list in place, so any holder of that list
            // sees the new folder.
            it.items.clear()
            it.items.addAll(items)
            it.isRootFolder = currentBoard?.rootFolderId == folder.id
            it.folderId = folder.id
            // Read-only unless the entry's owner equals h() of the signed-in user; when signed out
            // that value is null.
            it.isReadOnly = it.ownerId != firebaseAuth.currentUser?.h()
        }

        var contentDescriptorInfo = StringBuilder()
        // Subfolder header. Example: emoji "X" and title "Work" give "X Work". Without an emoji,
        // the default emoji string is followed by the title with no space.
        if (currentFolder?.id != currentBoard?.rootFolderId) {
            //I'm inside a folder
            currentFolder?.folderEmoji?.let {
                contentDescriptorInfo.append("$it ")
            } ?: run { contentDescriptorInfo.append(resources.getString(R.string.default_own_content_emoji)) }
            currentFolder?.folderTitle?.let {
                contentDescriptorInfo.append(it)
            } ?: run { contentDescriptorInfo.append(resources.getString(R.string.default_folder_title)) }

            //Notify adapter to refresh
            boardPagerAdapter?.showBoard(boardsList[boardIndex], contentDescriptorInfo.toString(), true)
        } else {
            //I'm on the main board
            currentBoard?.emoji?.let {
                // The board emoji is followed by two spaces, unlike the single space used for
                // folders.
                contentDescriptorInfo.append("$it  ")
            } ?: run { contentDescriptorInfo.append(resources.getString(R.string.default_own_content_emoji)) }
            currentBoard?.title?.let {
                contentDescriptorInfo.append(it)
            }
            var title = contentDescriptorInfo.toString()
            if (title.isEmpty()) {
                title = resources.getString(R.string.default_own_content_title)
            }

            //Notify adapter to refresh
            boardPagerAdapter?.showBoard(boardsList[boardIndex], title, false)
        }

        // Pushes the updated selection flags and items to the side menu as well.
        sideMenu?.setBoards(boardsList)
    }

    /**
     * With a selection, committing an empty string replaces it. Otherwise one character before the
     * cursor is deleted. Flag 0 asks for plain text.
     */
    private fun deleteCharacter() {
        inputConnection?.let {
            //Check if there is anything selected, only delete selected text
            val selection = it.getSelectedText(0)

            if (selection.isNullOrEmpty()) {
                it.deleteSurroundingText(1, 0)
            } else {
                it.commitText("", 1)
            }
        }
    }

    private fun performHaptic() {
        keyboardLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * Example: options 0x10000006 masked with IME_MASK_ACTION (0xff) give 6, IME_ACTION_DONE. Null
     * options always give false.
     */
    private fun imeActionIs(action: Int): Boolean =
        currentImeOptions?.let { (it and EditorInfo.IME_MASK_ACTION) == action } == true

    /**
     * Returns true only when the system actually switched. Any throwable, including a missing
     * window token, is logged and turns into false.
     */
    private fun switchToPreviousInputMethod(): Boolean {
        var result = false
        try {
            result = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .switchToLastInputMethod(window.window!!.attributes.token)
        } catch (t: Throwable) {
            Logger.log("onCreateInputView: Throwable ${t.message}")
        }
        return result
    }

    //Callbacks from side menu
    override fun onSideMenuOpened() {
        Logger.log("### Side menu opened. cover: $sideMenuCover")
        // The cover view is shown for exactly as long as the side menu is open.
        sideMenuCover?.show()
    }

    override fun onSideMenuClosed() {
        Logger.log("### Side menu closed. cover: $sideMenuCover")
        sideMenuCover?.hide()
    }

    /**
     * Logs screen-view analytics, handles the no-boards case, then picks the board and folder and
     * hands them to showFolder. onBoardSelected calls this after changing currentBoard.
     */
    fun refreshUi() {
        Logger.log("### IMS - updating UI")

        Logger.log("### Update UI for currentBoardDisplayed: $currentBoard")

        //Analytics
        val boardId = currentBoard?.id ?: "null"
        val bundle = Bundle()
        bundle.putString("mode", "content")
        bundle.putString("board_id", boardId)
        val preferences = BoardsApp.preferences()
        // Only the first call ever adds first_run=yes, because the flag is cleared right after and
        // later calls omit the key.
        if (preferences.getBoolean("keyboardFirstRun", true)) {
            bundle.putString("first_run", "yes")
            with (preferences.edit()) {
                putBoolean("keyboardFirstRun", false)
                apply()
            }
        }
        Analytics.firebaseAnalytics.logEvent("keyboard_screen_view", bundle)
        // keyboard_first_screen_view is logged once, as long as the stored flag stays set.
        if (!preferences.getBoolean("kbdScreenViewFirstTimeRegisteredAlready", false)) {
            Analytics.firebaseAnalytics.logEvent("keyboard_first_screen_view", bundle)
            with (preferences.edit()) {
                putBoolean("kbdScreenViewFirstTimeRegisteredAlready", true)
                apply()
            }
        }

        //If no boards at all for this user, let the UI reflect it
        if (boardsList.isEmpty()) {
            keyboardController?.reset()
            sideMenu?.reset()
            boardPagerAdapter?.showNoBoards()
            return
        }

        //Go back to content view (could be leaving side menu view)
        sideMenu?.close()

        //If no board found for this refresh, get this or last selected, else load the first one
        val currentBoardCopy = currentBoard
        // A known board is re-fetched by uid. If that uid has left the map, currentBoard becomes
        // null and the following showFolder call returns without showing anything.
        currentBoard = if (currentBoardCopy != null) {
            ContentRepository.userBoardsMap[currentBoardCopy.uid]
        } else {
            //Load last used first, else mine, else first on the list
            val lastUsedBoardIds = ContentRepository.lastUsedBoardIds
            // Order of choice: first last-used id, then a board owned by h() of the user, then the
            // first map entry. Example: last used ["b2"] with b2 missing from the map skips the
            // owned-board search and takes the first map entry.
            val foundBoard = if (lastUsedBoardIds.isNotEmpty()) {
                ContentRepository.userBoardsMap[lastUsedBoardIds[0]]
            } else {
                //Look for owned boards
                var ownedBoard: Board? = null
                for (entry in ContentRepository.userBoardsMap) {
                    if (entry.value.ownerId == firebaseAuth.currentUser?.h()) {
                        ownedBoard = entry.value
                        break
                    }
                }
                ownedBoard
            }

            if (foundBoard != null) {
                foundBoard
            } else {
                //Take the first one if size > 0
                val firstIfNotEmpty = ContentRepository.userBoardsMap.entries.iterator().let {
                    if (it.hasNext()) {
                        it.next().value
                    } else {
                        null
                    }
                }
                // The return leaves refreshUi without assigning, so currentBoard stays null and
                // nothing is shown.
                firstIfNotEmpty ?: ContentRepository.userBoardsMap["defaultUser-default"] ?: return
            }
        }

        // Keeping the current folder's id lets a refresh stay in the same subfolder; otherwise the
        // board's root folder is used.
        val folderToDisplay = currentFolder?.id
            ?: currentBoard?.rootFolderId ?: ""

        showFolder(folderToDisplay)
    }

    override fun onDeleteClicked() {
        deleteCharacter()
    }

    override fun onClearClicked() {
        // Deletes up to 12000 characters on each side of the cursor. With 15000 characters before
        // it, 3000 remain.
        performHaptic()
        //Clear full view
        inputConnection?.deleteSurroundingText(12000, 12000)
    }

    /**
     * In send mode, Enter commits a line break. Otherwise the editor action SEARCH, NEXT, GO or
     * DONE is performed, and with none of them Enter does nothing.
     */
    override fun onEnterClicked() {
        performHaptic()
        inputConnection?.let {
            if (imeActionIs(EditorInfo.IME_ACTION_SEND)) {
                it.commitText(System.getProperty("line.separator"), 1)
            } else {
                val action = when {
                    imeActionIs(EditorInfo.IME_ACTION_SEARCH) -> {
                        EditorInfo.IME_ACTION_SEARCH
                    }
                    imeActionIs(EditorInfo.IME_ACTION_NEXT) -> {
                        EditorInfo.IME_ACTION_NEXT
                    }
                    imeActionIs(EditorInfo.IME_ACTION_GO) -> {
                        EditorInfo.IME_ACTION_GO
                    }
                    imeActionIs(EditorInfo.IME_ACTION_DONE) -> {
                        EditorInfo.IME_ACTION_DONE
                    }
                    else -> return
                }
                // Sends the editor the same action code it declared.
                it.performEditorAction(action)
            }
        }
    }

    /**
     * Hides the keyboard, then opens MainActivity with navigation_key 2 and the ids of the current
     * board and folder; any of them is null when nothing is current.
     */
    override fun openCalvoRia() {
        Logger.log("### Current board: ${currentBoard?.title}, current folder: ${currentFolder?.folderTitle}")

        hideWindow()

        performHaptic()

        //Open board editor
        val context = BoardsApp.appContext
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("navigation_key", 2)
            putExtra("board_owner_id_key", currentBoard?.ownerId)
            putExtra("board_uid_key", currentBoard?.uid)
            putExtra("board_id_key", currentBoard?.id)
            putExtra("folder_id_key", currentFolder?.id)
            putExtra("coming_from_keyboard", true)
            // NEW_TASK is needed to start an activity from the service context; CLEAR_TASK
            // replaces the app's existing task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    /**
     * Uses the ids the caller passes, not currentBoard or currentFolder, and marks the editor with
     * new_key_key true.
     */
    override fun openContentEditor(
        boardOwnerId: String?,
        boardId: String?,
        boardUid: String?,
        folderId: String?
    ) {
        performHaptic()

        Logger.log("### OPENING CONTENT EDITOR: " +
            "boardOwnerId: $boardOwnerId, " +
            "boardId: $boardId, " +
            "boardUid: $boardUid, " +
            "folderId: $folderId")

        val intent = Intent(this, ContentEditorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("board_id_key", boardId)
            putExtra("board_uid_key", boardUid)
            putExtra("board_owner_id_key", boardOwnerId)
            putExtra("folder_id_key", folderId)
            putExtra("new_key_key", true)
        }
        startActivity(intent)
    }

    override fun openContentEditorForNewBoard() {
        performHaptic()

        Logger.log("### OPENING CONTENT EDITOR for new board")

        val intent = Intent(this, MainActivity::class.java).apply {
            // Same MainActivity entry as openCalvoRia, but with navigation_key 3 and no board or
            // folder extras.
            putExtra("navigation_key", 3)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        startActivity(intent)
    }

    override fun openSetupUserParams() {
        performHaptic()

        //Analytics
        val bundle = Bundle()
        bundle.putString("info", "setup_personal_links")
        Analytics.firebaseAnalytics.logEvent("keyboard_content_click", bundle)

        // The result is ignored, so the activity starts whether or not the switch happened.
        switchToPreviousInputMethod()

        //Open setup user params
        val context = BoardsApp.appContext
        val intent = Intent(context, SetupUserParamsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Passes the current board's userParams, which is null when no board is current.
            putExtra("userParamsKey", currentBoard?.userParams)
        }
        startActivity(intent)
    }

    override fun openPlayStore() {
        // Opens this app's store page through ACTION_VIEW, with no haptic feedback.
        startActivity(Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=co.selnenia.blisskeyboard"))
        )
    }

    override fun showInputMethodPicker2() {
        // The picker appears, with haptic feedback, only when switching back to the previous input
        // method fails.
        if (!switchToPreviousInputMethod()) {
            performHaptic()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
    }

    /**
     * Dispatches on item type. FOLDER and HEADER navigate, while the content types log analytics
     * and then insert or fetch their content. Any other type is ignored.
     */
    override fun onFolderItemClicked(folderItem: FolderItem) {
        Logger.log("### Clicked item: $folderItem")
        when (folderItem.type) {
            ContentType.FOLDER -> {
                val folderId = folderItem.id
                // A folder item without an id does nothing: no analytics and no haptic.
                if (folderId != null) {
                    //Analytics
                    Analytics.logNavigation(1)

                    performHaptic()
                    showFolder(folderId)
                }
            }
            // The header acts as a back button. At the root it does nothing, and a null parent id
            // also does nothing.
            ContentType.HEADER -> {
                Logger.log("### currentFolderDisplayed: ${currentFolder?.id} " +
                    "currentContentDisplayed: ${currentBoard?.rootFolderId}")

                if (currentFolder?.id != currentBoard?.rootFolderId) {
                    //Analytics
                    Analytics.logNavigation(2)

                    performHaptic()

                    //Go back to parent folder
                    currentFolder?.parentFolderId?.let { showFolder(it) }
                }
            }
            ContentType.TEXT -> {
                val contentId = folderItem.id
                // The item's text is preferred, and its title is used when the text is null.
                var contentText = folderItem.text ?: folderItem.title

                //Analytics
                Analytics.logContentClick(
                    ContentClickEvent(
                        contentId ?: "",
                        currentBoard?.id ?: "unknown",
                        currentBoard?.ownerId ?: "unknown",
                        if (PersonalLinks.containsPersonalLink(contentText ?: "")) {
                            "text_with_personal_link"
                        } else {
                            "text"
                        },
                        contentText,
                        currentFolder?.folderTitle,
                        firebaseAuth.currentUser?.h()?.let { userId ->
                            if (currentBoard?.ownerId == userId) {
                                // The extra board info is null when the board belongs to the
                                // signed-in user, and the whole argument is null when nobody is
                                // signed in. The same rule is repeated in each content branch
                                // below.
                                null
                            } else {
                                ElementInfo(currentBoard?.ownerId, currentBoard?.id, currentBoard?.title)
                            }
                        }
                    )
                )

                performHaptic()

                //If text, replace user params if present
                contentText?.let {
                    // Personal-link placeholders are filled before commit. A null text returns
                    // after analytics and haptic have already run.
                    contentText = PersonalLinks.fillPersonalLinks(it)
                } ?: return
                inputConnection?.commitText(contentText ?: return, 1)
            }
            ContentType.IMAGE -> {
                val contentId = folderItem.id
                var contentUrl = folderItem.image

                //Analytics
                Analytics.logContentClick(
                    ContentClickEvent(
                        contentId ?: "",
                        currentBoard?.id ?: "unknown",
                        currentBoard?.ownerId ?: "unknown",
                        "photo",
                        contentUrl,
                        currentFolder?.folderTitle,
                        firebaseAuth.currentUser?.h()?.let { userId ->
                            if (currentBoard?.ownerId == userId) {
                                null
                            } else {
                                ElementInfo(currentBoard?.ownerId, currentBoard?.id, currentBoard?.title)
                            }
                        }
                    )
                )

                performHaptic()

                // Nothing is committed here; the URL goes to ContentHelper.downloadImage with the
                // start, loaded and failed callbacks, and the loaded callback gets this service.
                contentUrl?.let { url ->
                    ContentHelper.downloadImage(url,
                        ImageLoadStartCallback, ImageLoadedCallback(url, this),
                            ImageLoadFailedCallback)
                } ?: return
            }
            ContentType.LINK -> {
                val contentId = folderItem.id
                // For links the URL is stored in the item's text field, not in image.
                var contentUrl = folderItem.text

                //Analytics
                Analytics.logContentClick(
                    ContentClickEvent(
                        contentId ?: "",
                        currentBoard?.id ?: "unknown",
                        currentBoard?.ownerId ?: "unknown",
                        if (PersonalLinks.containsPersonalLink(contentUrl ?: "")) {
                            "personal_link"
                        } else {
                            "link"
                        },
                        contentUrl,
                        currentFolder?.folderTitle,
                        firebaseAuth.currentUser?.h()?.let { userId ->
                            if (currentBoard?.ownerId == userId) {
                                null
                            } else {
                                ElementInfo(currentBoard?.ownerId, currentBoard?.id, currentBoard?.title)
                            }
                        }
                    )
                )

                performHaptic()

                contentUrl?.let {
                    contentUrl = PersonalLinks.fillPersonalLinks(it)
                } ?: return

                inputConnection?.commitText(contentUrl ?: return, 1)
            }
            ContentType.PDF -> {
                val contentId = folderItem.id
                var contentUrl = folderItem.text
                val contentTitle = folderItem.title

                //Analytics
                Analytics.logContentClick(
                    ContentClickEvent(
                        contentId ?: "",
                        currentBoard?.id ?: "unknown",
                        currentBoard?.ownerId ?: "unknown",
                        "pdf",
                        contentUrl,
                        currentFolder?.folderTitle,
                        firebaseAuth.currentUser?.h()?.let { userId ->
                            if (currentBoard?.ownerId == userId) {
                                null
                            } else {
                                ElementInfo(currentBoard?.ownerId, currentBoard?.id, currentBoard?.title)
                            }
                        }
                    )
                )

                //Replace the link with a PDF link built from the title when it points to a PDF
                val url = contentUrl ?: return
                val parsedLink = ContentHelper.parseLink(url)
                // When parseLink reports type 2, the committed link is rebuilt from the item title
                // and the parsed value.
                if (parsedLink.type == 2) {
                    contentUrl = ContentHelper.buildPdfLink(contentTitle, parsedLink.value)
                }

                contentUrl?.let {
                    // Unlike the other branches, haptic runs only when there is a URL to commit.
                    performHaptic()
                    contentUrl = PersonalLinks.fillPersonalLinks(it)
                } ?: return
                inputConnection?.commitText(contentUrl ?: return, 1)
            }
            ContentType.VIDEO -> {
                val contentId = folderItem.id
                var contentUrl = folderItem.text

                //Analytics
                Analytics.logContentClick(
                    ContentClickEvent(
                        contentId ?: "",
                        currentBoard?.id ?: "unknown",
                        currentBoard?.ownerId ?: "unknown",
                        "video",
                        contentUrl,
                        currentFolder?.folderTitle,
                        firebaseAuth.currentUser?.h()?.let { userId ->
                            if (currentBoard?.ownerId == userId) {
                                null
                            } else {
                                ElementInfo(currentBoard?.ownerId, currentBoard?.id, currentBoard?.title)
                            }
                        }
                    )
                )

                performHaptic()

                // Videos are committed exactly as stored, without personal-link substitution.
                contentUrl?.let { url ->
                    inputConnection?.commitText(url, 1)
                } ?: return
            }
            else -> {}
        }
    }

    override fun onBoardSelected(boardId: String) {
        // Re-selecting the current uid does nothing. An unknown id keeps the old board and folder
        // but still refreshes the UI.
        if (boardId != currentBoard?.uid) {
            Logger.log("### Board selected: $boardId")
            //Set board as current and reset currentFolder
            ContentRepository.userBoardsMap[boardId]?.let {
                currentBoard = it
                currentFolder = null
            }
            //Refresh view
            refreshUi()
        }
    }

    companion object {
        const val ZERO_CONSTANT = 0
    }
}
