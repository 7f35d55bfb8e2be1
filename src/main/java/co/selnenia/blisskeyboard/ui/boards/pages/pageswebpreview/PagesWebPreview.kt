/*
 * Shows a page preview in a WebView, feeds it page JSON and turns the page's JavaScript messages
 * into load-state, click and analytic callbacks. The first load passes the JSON to the page as a
 * cookie and loads the preview URL. The page then reports its status through the
 * "nativeAppListener" bridge, and that status drives a LaunchedEffect. When the page is ready, the
 * effect sends the JSON in as a 'transferData' DOM event. A later PAGE_DATA_RECEIVED status marks
 * the build finished, hides the spinner and lets later pageJson changes be pushed again, while
 * failed loads are retried after a delay.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState.FAILED
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState.LOADING
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState.PAGE_DATA_RECEIVED
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState.PAGE_READY_TO_LOAD
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState.PAGE_START_LOADING
import kotlinx.coroutines.delay

/**
 * The warning is suppressed because update turns JavaScript on for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PagesWebPreview(
    pageJson: String,
    loadUrl: String,
    modifier: Modifier,
    showBackground: Boolean = true,
    skipFirstJsonBuild: Boolean = false,
    scrollable: Boolean = false,
    onLoadStateChanged: (WebPagesLoadState) -> Unit,
    onWebClickEvent: (PagesWebClickEvent) -> Unit,
    onAnalyticEvent: (PagesWebAnalyticEvent) -> Unit,
    onArbitraryLinkClick: (String) -> Unit = {},
    isScrolling: (Boolean) -> Unit = {}
) {
    // One handler is kept for the composition and parses every message the page posts.
    val jsHandler by remember { mutableStateOf(PagesJsCallbackHandler()) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    var webPagesLoadState by remember { mutableStateOf(LOADING) }
    var webViewLoaded by remember { mutableStateOf(false) }
    // Counts retries over the composable's lifetime; the shown code never resets it, so three
    // failures in total end all retrying.
    var errorReloadCounter by remember { mutableStateOf(0) }
    // Holds the JSON last delivered to the page; it stays null until the first delivery, which is
    // how the effect chooses a delay of 0 ms or 1000 ms.
    var currentPageJson by remember { mutableStateOf<String?>(null) }
    // Starts from skipFirstJsonBuild and is cleared after one skipped delivery, so at most one
    // ready signal is ignored.
    var skipJsonBuild by remember { mutableStateOf(skipFirstJsonBuild) }
    var webPageBuildFinished by remember { mutableStateOf(false) }
    var isPageEmpty by remember { mutableStateOf(false) }
    var isContentScrolled by remember { mutableStateOf(false) }

    // Sends the JSON as the page_preview_data cookie for the URL rather than in the query. All
    // cookies are removed first, and the load starts only inside the setCookie callback, so the
    // page never loads before its cookie exists. A null view does nothing.
    fun loadUrl(
        webView: WebView?,
        url: String,
        pageJson: String
    ) {

        if(webView != null) {
            val cookiesManager = CookieManager.getInstance()
            val cookieString = "page_preview_data=$pageJson"
            cookiesManager.removeAllCookies {
                cookiesManager.setCookie(url, cookieString) {
                    webView.loadUrl(url)
                }
            }
        }
    }

    val client = remember {
        object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Reports FAILED to the caller and stores it, which re-keys the retry effect
                // below.
                FAILED.let {
                    onLoadStateChanged(it)
                    webPagesLoadState = it
                }
            }

            // Only the preview page itself loads inside the WebView; any other link is handed to the caller.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                val customUrl = request?.url?.toString()

                // The match is an exact string comparison with the loadUrl parameter, so the same
                // address written differently is treated as an outside link.
                return if (customUrl == loadUrl) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    // Returning true cancels the navigation in the WebView; a request with no URL
                    // is cancelled without a callback.
                    customUrl?.let { onArbitraryLinkClick(it) }
                    true
                }
            }
        }
    }


    LaunchedEffect(isContentScrolled) {
        isScrolling(isContentScrolled)
    }

    LaunchedEffect(pageJson) {
        // Plain substring test on the raw JSON: {"nodes":[]} counts as empty, but "nodes": [] with
        // a space does not.
        isPageEmpty = "\"nodes\":[]" in  pageJson
    }

    // Retries a failed page load up to three times; otherwise pushes the page JSON into the page once it is ready.
    LaunchedEffect(pageJson, webPagesLoadState, webPageBuildFinished, skipFirstJsonBuild) {
        if (webPagesLoadState == FAILED) {

            if(errorReloadCounter < 3) {
                errorReloadCounter++
                delay(3000L)
                // Leaving FAILED lets the next failure change the key and run this effect again.
                webPagesLoadState = LOADING
                // Calls the local loadUrl function, passing the loadUrl parameter as the URL, so
                // the retry also resets the cookie.
                loadUrl(webView, loadUrl, pageJson)
                return@LaunchedEffect
            }

            return@LaunchedEffect
        }


        // && binds tighter than ||, so this reads (build finished, JSON changed, state neither
        // LOADING nor FAILED) || state is PAGE_READY_TO_LOAD. The ready signal alone therefore
        // triggers a delivery, even before the build has finished.
        if (webPageBuildFinished &&
            pageJson != currentPageJson  &&  webPagesLoadState != LOADING && webPagesLoadState != FAILED  || webPagesLoadState == PAGE_READY_TO_LOAD) {
            if (skipJsonBuild && skipFirstJsonBuild) {
                skipJsonBuild = false
                return@LaunchedEffect
            }
            // For example, the first delivery waits 0 ms and later updates wait 1000 ms; a key
            // change during the wait cancels this run.
            val delayTime: Long = if(currentPageJson != null) 1000L else 0
            delay(delayTime)
            webView?.let { view ->
                val transferDataEventFunction = pageJson.asTransferDataEventFunction()
                // State changes only in the script's result callback. PAGE_START_LOADING then
                // re-runs the effect, which does nothing until the page posts PAGE_DATA_RECEIVED.
                // After that, currentPageJson equals pageJson, so the same JSON is not sent again.
                view.evaluateJavascript(transferDataEventFunction) {
                    webPagesLoadState = PAGE_START_LOADING
                    currentPageJson = pageJson
                }
            }
            return@LaunchedEffect
        } else if (webPagesLoadState == PAGE_DATA_RECEIVED) {
            // The overlay stays 500 ms longer before the build counts as finished.
            delay(500L)
            webPageBuildFinished = true
            return@LaunchedEffect
        }
    }

    val webViewModifier = run {
        modifier.fillMaxSize(1f)
    }

    Box(
        modifier = webViewModifier
    ) {
        // factory runs once and stores the view so the effects can reach it. update can run again
        // on recomposition and re-applies the client, bridge and scroll listener.
        AndroidView(
            factory = { context -> createWebView(context).also { webView = it } },
            modifier = (if (isPageEmpty) Modifier.fillMaxSize(1f).align(Alignment.Center) else Modifier.align(Alignment.TopCenter))
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            update = { view ->
                view.settings.javaScriptEnabled = true
                view.webViewClient = client
                view.addJavascriptInterface(object : PagesWebJsInterface {
                    // Page script calls this as nativeAppListener.postMessage(...). The WebView
                    // invokes it off the main thread, so the callbacks below run on that thread
                    // too.
                    @JavascriptInterface
                    override fun postMessage(value: String) {
                        val webClickEvent = jsHandler.onCallbackHandle(value)
                        when (webClickEvent) {
                            is PagesWebJsEvent.LoadStatusUpdatedEvent -> {
                                // A status from the page re-keys the effect above; for example,
                                // PAGE_READY_TO_LOAD starts the JSON delivery.
                                webPagesLoadState = webClickEvent.status
                                onLoadStateChanged(webClickEvent.status)
                            }

                            is PagesWebJsEvent.ClickEvent -> onWebClickEvent(webClickEvent.clickEvent)
                            is PagesWebJsEvent.AnalyticEvent -> onAnalyticEvent(webClickEvent.analyticEventName)
                            else -> {}
                        }
                    }

                }, "nativeAppListener")

                view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    isContentScrolled = derivedStateOf { scrollY > 50 }.value
                }

                if (!webViewLoaded) {
                    // The flag is set before loading, so later update passes do not reload the
                    // page.
                    webViewLoaded = true
                    loadUrl(view, loadUrl, pageJson)
                }
            }
        )

        // Loading overlay while the page content is not built yet.
        if(!webPageBuildFinished || !showBackground) {
            // The overlay shows while the build is unfinished, and always when showBackground is
            // false; it is transparent, so the WebView stays visible under the spinner.
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(Color.Transparent)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(2131100509)
                )
            }
        }

    }
}

/**
 * Builds an immediately invoked script that creates a 'transferData' CustomEvent with this string
 * as its detail and dispatches it on document.body after 200 ms. The string is inserted unquoted,
 * so it must be a valid JavaScript expression such as a JSON object.
 */
private fun String.asTransferDataEventFunction(): String {
    var transferDataEventFunction = " \n"
    transferDataEventFunction += "    (() => {\n"
    transferDataEventFunction += "        const event = new CustomEvent('transferData', {'detail': ${this}});\n"
    transferDataEventFunction += "        const timer = setTimeout(() => {\n"
    transferDataEventFunction += "            document.body.dispatchEvent(event);\n"
    transferDataEventFunction += "            clearTimeout(timer)\n"
    transferDataEventFunction += "        }, 200)\n"
    transferDataEventFunction += "    })()\n"
    return transferDataEventFunction.trimIndent()
}

/**
 * MATCH_PARENT in both directions makes the WebView fill the container that AndroidView gives it.
 */
private fun createWebView(context: Context): WebView {
    val webView = WebView(context)
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    webView.layoutParams = layoutParams
    return webView
}

/** A script result the preview does not read (WebPreviewStringMapper): it is dropped. */
fun ignoreString(value: String): Any = Unit
