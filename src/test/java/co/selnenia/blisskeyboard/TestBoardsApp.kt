package co.selnenia.blisskeyboard

import app.combine.StartupUseCaseImpl
import app.run.forgetFileProviderRoots
import java.lang.reflect.Method
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.TestLifecycleApplication

/**
 * The program's Application under Robolectric (named in robolectric.properties): BoardsApp, which
 * each test starts anew, while the default FirebaseApp it initializes in the background lives on
 * for the whole JVM. A test that ends before that initialization does would leave the next tests
 * a FirebaseApp whose components were built while its package was being torn down (Crashlytics'
 * then stays null: "FirebaseCrashlytics component is not present"), so each test ends only once
 * Firebase is up. Each test starts with FileProvider's roots forgotten, as its data dir is new.
 */
class TestBoardsApp : BoardsApp(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = forgetFileProviderRoots()

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        val firebase = (startupUseCase as StartupUseCaseImpl).firebaseInitializer
        runBlocking { withTimeout(60_000) { firebase.flagFlow.first { !it } } }
    }
}
