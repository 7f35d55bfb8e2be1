package co.selnenia.blisskeyboard.ui.boards.linkpreview

import app.timing.ViewUtils

import androidx.viewbinding.ViewBindings

import app.monetization.UpsellSource

import app.binding.WebPageBinding

import app.root.ViewModelHostActivity

import linkpreview.FileChooserContract

import java.net.URISyntaxException

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri

import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity

class LinkPreviewActivity: ViewModelHostActivity() {

    private lateinit var viewBinding: WebPageBinding
    private var linkUrl: String? = null

    /**
     * Pending WebView upload callback, held from onShowFileChooser until the picker returns and
     * cleared once answered so it is never invoked twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private inner class FileChooserChromeClient : WebChromeClient() {

        /**
         * Registered in a property initializer, so it is set up when the client is built in
         * onCreate, before the activity starts, as the Activity Result API requires; an empty or
         * missing selection is reported as null, which the WebView takes as a cancelled upload.
         */
        private val filePickerLauncher = registerForActivityResult(
            FileChooserContract()
        ) { uris ->
            filePathCallback?.onReceiveValue(if (uris.isNullOrEmpty()) null else uris)
            filePathCallback = null
        }

        override fun onShowFileChooser(
            webView: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams?
        ): Boolean {
            // Any earlier request still waiting is answered with null first, so the page that
            // asked is not left without a reply when a new chooser opens.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = callback

            // Returning true tells the WebView this activity now owns the callback; if no picker
            // app exists, the callback is dropped and false hands control back to the WebView.
            return try {
                filePickerLauncher.launch("*/*")
                true
            } catch (e: ActivityNotFoundException) {
                filePathCallback = null
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and checked view by view, so a layout missing either ID fails
        // at once with a message naming the absent resource.
        val root = layoutInflater.inflate(R.layout.web_page, null, false)
        // The layout must contain the toolbar even though the binding only keeps the web view
        ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)
            )
        val webView = ViewBindings.findChildViewById<WebView>(root, R.id.web_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.web_view)
            )
        viewBinding = WebPageBinding(root as ConstraintLayout, webView)
        setContentView(viewBinding.rootView)

        // All three extras are optional; with no URL, linkUrl stays null and the web view is never
        // configured or loaded.
        linkUrl = intent?.extras?.getString("link_preview_key")

        val ignoreEmail = intent?.extras?.getBoolean("ignore_email_key", false) ?: false
        val showBackNavigation = intent?.extras?.getBoolean("show_back_navigation", false) ?: false

        if (showBackNavigation) {
            viewBinding.rootView.findViewById<Toolbar>(R.id.toolbar)?.apply {
                visibility = View.VISIBLE
                navigationIcon = getDrawable(R.drawable.ic_arrow_back)
                setNavigationOnClickListener { finish() }
            }
        }

        if (linkUrl?.contains("@") == true && !ignoreEmail) {
            linkUrl?.let { ViewUtils.openLink(this, it) }
            this.finish()
        } else {
            // Messenger short links on either scheme are offered to an external app; the activity
            // finishes here only when one resolves.
            val listUrls = listOf("https://m.me", "http://m.me")
            val matchesPrefix = listUrls.any { linkUrl?.startsWith(it) == true }
            if (matchesPrefix && openInExternalApp(linkUrl)) {
                finish()
            }
        }

        linkUrl?.let { url ->
            viewBinding.webView.webChromeClient = FileChooserChromeClient()

            viewBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Plain substring match, so any final URL with "done" anywhere, such as a path
                    // segment, ends the screen as a success.
                    if (url?.contains("partnerDone") == true || url?.contains("done") == true) {
                        this@LinkPreviewActivity.setResult(RESULT_OK)
                        this@LinkPreviewActivity.finish()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val targetUrl = request.url.toString()

                    // The parsed intent gets CATEGORY_BROWSABLE and loses its component and
                    // selector, so it can only reach activities that accept browsable links, not
                    // one the page names directly.
                    if (targetUrl.startsWith("intent://")) {
                        val intent = try {
                            Intent.parseUri(targetUrl, Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            // An unparseable intent URI is dropped; true stops the WebView from
                            // loading it.
                            return true
                        }
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        val redirectUrl = fallbackUrl?.toUri()?.getQueryParameter("url")?.toUri()

                        when {
                            // A fallback that wraps a redirect opens RootActivity with the upsell
                            // source and the redirect's campaign value, which is null if absent,
                            // instead of following either link.
                            fallbackUrl != null && redirectUrl != null -> {
                                val sendIntent = Intent(this@LinkPreviewActivity, RootActivity::class.java).apply {
                                    putExtra("navigation_key", 8)
                                    putExtra(
                                        "monetization_navigation_source_key",
                                        UpsellSource.CustomKeyboardBanner
                                    )
                                    putExtra(
                                        "monetization_campaign_id_key",
                                        redirectUrl.getQueryParameter("campaign")
                                    )
                                }
                                startActivity(sendIntent)
                                return true
                            }

                            fallbackUrl != null -> {
                                when {
                                    // A fallback to the store listing for this app's own package
                                    // just closes the screen.
                                    fallbackUrl.startsWith("https://play.google.com/store/apps/details?id=co.selnenia.blisskeyboard") -> {
                                        finish()
                                        return true
                                    }

                                    // A market: fallback goes to a store app if one resolves;
                                    // otherwise it falls through and the WebView loads it.
                                    fallbackUrl.startsWith("market:") -> {
                                        if (openInExternalApp(fallbackUrl)) {
                                            return true
                                        }
                                    }
                                }
                                webView.loadUrl(fallbackUrl)
                                return true
                            }

                            // With no fallback, the intent is launched only if some activity
                            // resolves it; otherwise the URL goes on to the checks below.
                            intent.resolveActivity(packageManager) != null -> {
                                startActivity(intent)
                                finish()
                                return true
                            }
                        }
                    } else {
                        // Built once on first use; URLs on these schemes are sent to other apps
                        // and never loaded here, even when no app resolves them.
                        val allowedPrefixes by allowedUrlPrefixes

                        if (allowedPrefixes.any { targetUrl.startsWith(it) }) {
                            openInExternalApp(targetUrl)
                            return true
                        }
                    }

                    val parsedUrl = targetUrl.toUri()
                    // Authorization redirect: a code query parameter marks success, and its
                    // absence marks cancellation.
                    if (parsedUrl.path?.contains("forms-handleGoogleAPIAuthorization") == true) {
                        val result = if (parsedUrl.getQueryParameter("code") != null) {
                            RESULT_OK
                        } else {
                            RESULT_CANCELED
                        }
                        setResult(result)
                        finish()
                    }

                    if (targetUrl.contains("partnerDone") || targetUrl.contains("done")) {
                        setResult(RESULT_OK)
                        finish()
                    }
                    // The target is loaded explicitly and false is also returned, so the WebView
                    // proceeds with the request itself as well.
                    webView.loadUrl(targetUrl)
                    return false
                }
            }

            // Applied before the first loadUrl, so the initial page already runs with JavaScript,
            // storage and file access, and media may autoplay without a tap.
            with(viewBinding.webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = false
                if (intent?.getBooleanExtra("extra_change_user_agent", false) == true) {
                    // Swaps the WebView's default agent for the JVM http.agent property when the
                    // extra asks for it.
                    userAgentString = System.getProperty("http.agent")
                }
            }
            viewBinding.webView.loadUrl(url)
        }
    }

    private val allowedUrlPrefixes = lazy {
        listOf("market://", "mailto://", "mailto:")
    }

    /**
     * Returns false with no side effects when no app handles ACTION_VIEW for the URL; on success
     * it also finishes this activity.
     */
    private fun openInExternalApp(url: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            finish()
            return true
        }

        return false
    }
}
