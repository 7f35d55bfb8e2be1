package app.run

import analytics2.PrefsWrapper
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel
import com.google.firebase.auth.FirebaseAuth

/**
 * Signs [email] up and creates a board named [name] through the new-board screen's view model, as
 * the DI builds it; returns the board once the board list holds it.
 */
fun signUpWithBoard(component: AppComponentImpl, email: String, name: String) = run {
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword(email, "secret1").let { task -> idleUntil { task.isComplete } }
    val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl
    repository.invalidate()
    val prefs = component.prefsRepositoryProvider.get()
    val newBoard = NewBoardViewModel(auth, repository, component.garveTixProvider.get(), prefs, PrefsWrapper(prefs))
    newBoard.init()
    newBoard.boardNameChanged(name)
    val boardUid = newBoard.saveNewBoard(false).first!!
    idleUntil { repository.boardList.any { it.boardUid == boardUid } }
    repository.boardList.first { it.boardUid == boardUid }
}
