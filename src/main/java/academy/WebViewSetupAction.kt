/*
 * Configures a WebView once per initialized flag: it enables JavaScript and storage, attaches the
 * clients and a JavaScript bridge, then loads the academy URL.
 */
package academy

import android.webkit.WebView

import androidx.compose.runtime.MutableState

internal class WebViewSetupAction(
    private val fragment: AcademyFragment,
    private val webViewClient: AcademyFragment.PageLoadClient,
    private val content: AcademyUiState,
    private val initialized: MutableState<Boolean>
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        // The shared flag is set first, so later calls with the same state skip both setup and
        // reloading.
        if (!initialized.value) {
            initialized.value = true
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true

            // Without an attached activity, the fullscreen chrome client is skipped.
            fragment.activity?.let { activity ->
                webView.webChromeClient = AcademyFragment.FullscreenVideoClient(activity)
            }
            webView.webViewClient = webViewClient
            // Page scripts reach the bridge under this name.
            webView.addJavascriptInterface(
                AcademyFragment.JsBridge(fragment),
                "nativeAppListener"
            )
            webView.loadUrl(content.academyUrl)
        }
    }
}
