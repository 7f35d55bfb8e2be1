/*
 * Hosts the support chat screen in Compose, drawn edge to edge with transparent status-bar scrims.
 * ChatViewModel supplies state, ChatScreen renders it, and user actions flow back through
 * onAction. When the state reports that it is closing, the activity first closes the session
 * presenter and then finishes itself.
 */
package co.selnenia.blisskeyboard.features.support.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import unnamed.ChatViewModel
import unnamed.ChatViewModelFactory
import unnamed.ContextLocaleWrapper
import unnamed.DefaultSessionConfig
import unnamed.DefaultSessionStorage
import unnamed.DefaultSessionTracker
import unnamed.MainDispatcherHolder
import unnamed.MainThreadExecutor
import unnamed.SessionManager

class SupportChatActivity : ComponentActivity() {

    lateinit var viewModelFactory: ChatViewModelFactory

    /**
     * Wrapping the base context here means every resource this activity resolves uses the context
     * that ContextLocaleWrapper returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextLocaleWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = android.graphics.Color.TRANSPARENT,
                darkScrim = android.graphics.Color.TRANSPARENT
            )
        )

        setContent {
            val viewModel: ChatViewModel = co.selnenia.blisskeyboard.features.support.chat.di.getViewModel()
            // State is collected only while the lifecycle is at least started, and each new value
            // recomposes the screen.
            val state by viewModel.state.collectAsStateWithLifecycle()

            // The effect is keyed on isClosing, so it restarts only when that flag changes. A run
            // with the flag false does nothing.
            LaunchedEffect(state.isClosing) {
                if (state.isClosing) {
                    // Falls back to a default-configured manager when none is installed.
                    val sessionManager = SessionManager.instance ?: SessionManager(
                        DefaultSessionConfig,
                        SessionManager.defaultScope,
                        MainThreadExecutor(MainDispatcherHolder.dispatcher),
                        DefaultSessionStorage,
                        DefaultSessionTracker
                    )
                    // The presenter receives this activity before finish() is called, so the
                    // session close always comes first.
                    sessionManager.presenter.close(this@SupportChatActivity)
                    finish()
                }
            }

            // The onClose callback calls finish() directly and skips the session-manager close
            // that the isClosing effect performs.
            ChatScreen(
                state = state,
                onAction = viewModel::onAction,
                onClose = this@SupportChatActivity::finish
            )
        }
    }

    companion object {

        /**
         * Returns an [Intent] to launch [SupportChatActivity].
         *
         * Callers can start the activity with:
         * ```
         * startActivity(SupportChatActivity.createIntent(context))
         * ```
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SupportChatActivity::class.java)
    }
}
