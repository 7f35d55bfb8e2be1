/*
 * Hosts a web page inside a Compose screen and connects it to AcademyViewModel. MainScreen
 * collects uiState and shows the WebView only when academyUrl is set. Once PageLoadClient marks
 * the page as loaded, it pushes progressJson into the page and sends it to any pending path.
 * JsBridge passes page messages to the view model, and onCreateView turns actionFlow events into
 * link or share actions while the fragment is started. onPause and onResume toggle
 * viewModel.isReady and replay any pendingAction queued while the fragment was not ready.
 */
package academy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle


import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

import app.preview.ClickableBox
import app.contenteditor.DialogOrWebViewFunction
import theme.ScaffoldComposable

class AcademyFragment : HiltFragmentBase() {
    val viewModel: AcademyViewModel by viewModels()

    /**
     * Read only through safe calls in MainScreen's effects, so while it is null every script
     * injection is skipped.
     */
    var webView: WebView? = null

    class PageLoadClient(
        private val pageFinished: MutableState<Boolean>,
    ) : WebViewClient() {
        override fun onPageFinished(
            view: WebView?,
            url: String?,
        ) {
            super.onPageFinished(view, url)
            // Setting this to true re-keys MainScreen's LaunchedEffects, so queued scripts wait
            // until the page exists.
            pageFinished.value = true
        }
    }

    // Shows the WebView's fullscreen content on top of the activity's decor view
    // and hides the system bars while it is visible.
    class FullscreenVideoClient(
        private val hostActivity: FragmentActivity,
    ) : WebChromeClient() {
        /**
         * Kept so that onHideCustomView removes the same view it added.
         */
        private var customView: View? = null

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?,
        ) {
            val frameLayout = hostActivity.window?.decorView as? FrameLayout
            // If the decor view is not a FrameLayout, nothing is shown and the bars stay visible.
            if (frameLayout == null) return

            customView = view
            // Width and height of -1 are MATCH_PARENT, so the content covers the whole decor view.
            frameLayout.addView(
                customView, -1, -1
            )
            WindowInsetsControllerCompat(hostActivity.window, hostActivity.window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // While hidden, the bars can be revealed briefly by a swipe.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }


        override fun onHideCustomView() {
            val frameLayout = hostActivity.window?.decorView as? FrameLayout ?: return
            frameLayout.removeView(customView)
            customView = null
            WindowInsetsControllerCompat(hostActivity.window, hostActivity.window.decorView).apply {
                show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    @Composable
    fun MainScreen() {
        val uiState = viewModel.uiState.collectAsState().value
        // These states are remembered so that recomposition keeps the load flag and reuses one
        // client bound to it.
        val pageFinished = remember { mutableStateOf(false) }
        val webViewInitialized = remember { mutableStateOf(false) }
        val webViewClient = remember { PageLoadClient(pageFinished) }
        // The effect restarts whenever either key changes. If progressJson arrives before the page
        // finishes, the first run does nothing, and it runs again when pageFinished becomes true.
        LaunchedEffect(pageFinished.value, uiState.progressJson) {
            if (pageFinished.value && uiState.progressJson.isNotEmpty()) {
                webView?.evaluateJavascript(uiState.progressJson, StringValueCallback())
            }
        }
        LaunchedEffect(pageFinished.value, uiState.path) {
            if (pageFinished.value && uiState.path.isNotEmpty()) {
                // JSONObject.quote turns the path into an escaped JS string literal, so a path
                // such as a"b arrives as "a\"b".
                webView?.evaluateJavascript(
                    "window.redirectUser(${JSONObject.quote(uiState.path)})", StringValueCallback()
                )
                // Clearing the path stops the redirect from running again. The effect restarts on
                // the empty path, but its check then fails.
                viewModel.uiState.update { it.copy(path = "") }
            }
        }
        // Until academyUrl is non-empty, ClickableBox is shown in place of the WebView.
        if (uiState.academyUrl.isNotEmpty()) {
            // The factory's result is cast to WebView. WebViewSetupAction runs on each update and
            // uses webViewInitialized to track setup.
            AndroidView(factory = { context -> DialogOrWebViewFunction(this, 1).invoke(context) as WebView },
                modifier = Modifier
                    .fillMaxSize()

                ,
                update = WebViewSetupAction(
                    fragment = this,
                    webViewClient = webViewClient,
                    content = uiState,
                    initialized = webViewInitialized
                )
            )
        } else {
            ClickableBox()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED. It is cancelled on
            // stop and restarted on start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect {
                    when (it) {
                        is LinkClickEvent.UrlClick -> rootRouter.showMessage(it.url, true)

                        is LinkClickEvent.ShareClick ->{
                            val shareIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, it.url)
                                type = "text/plain"
                            }
                            // A null title shows the chooser with its default heading.
                            startActivity(Intent.createChooser(shareIntent, null))
                        }
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree's lifecycle keeps the composition from outliving the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScaffoldComposable {
                    MainScreen()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, the view model is marked not ready.
        viewModel.isReady = false
    }

    override fun onResume() {
        super.onResume()
        // Posting defers RootRouterRunnable until after onResume returns.
        view?.post(RootRouterRunnable(this))
        viewModel.apply {
            isReady = true
            // isReady is set first so the replayed action is handled. It is then cleared so it
            // runs only once.
            onJavaScriptActionReceived(pendingAction)
            pendingAction = null
        }
    }

    class JsBridge(
        private val fragment: AcademyFragment,
    ) : MessageBridge {
        /**
         * The page's JavaScript calls postMessage on a WebView-owned thread, not the main thread.
         */
        @JavascriptInterface
        override fun postMessage(value: String) {
            fragment.viewModel.handleJavaScriptAction(value)
        }
    }
}
