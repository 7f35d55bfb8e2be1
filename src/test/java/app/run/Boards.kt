package app.run

import analytics2.PrefsWrapper
import app.boards.BoardData2
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel
import com.google.firebase.auth.FirebaseAuth

/** The new-board screen's view model, built as the DI builds it. */
fun newBoardViewModel(component: AppComponentImpl): NewBoardViewModel {
    val prefs = component.prefsRepositoryProvider.get()
    return NewBoardViewModel(
        FirebaseAuth.getInstance(), component.contentRepositoryProvider.get(), component.garveTixProvider.get(),
        prefs, PrefsWrapper(prefs),
    )
}

/** Signs [email] up and starts from an empty board list. */
fun signUp(component: AppComponentImpl, email: String) {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").let { task -> idleUntil { task.isComplete } }
    component.contentRepositoryProvider.get().invalidate()
}

/** Creates a board named [name] through the new-board screen; returns it once the board list holds it. */
fun createBoard(component: AppComponentImpl, name: String): BoardData2 {
    val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl
    val viewModel = newBoardViewModel(component)
    viewModel.init()
    viewModel.boardNameChanged(name)
    val boardUid = viewModel.saveNewBoard(false).first!!
    idleUntil { repository.boardList.any { it.boardUid == boardUid } }
    return repository.boardList.first { it.boardUid == boardUid }
}

/** Signs [email] up and creates a board named [name]. */
fun signUpWithBoard(component: AppComponentImpl, email: String, name: String): BoardData2 {
    signUp(component, email)
    return createBoard(component, name)
}
