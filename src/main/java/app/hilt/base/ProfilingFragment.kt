/*
 * Shows a web form in a WebView and reports back when the user reaches its result page. The chrome
 * client watches each received title and, on a result URL, logs completion and passes the URL's
 * query parameters to AuthViewModel, whose events go to ShareEventHandler. The "afterSignUp"
 * argument decides two things: whether the toolbar is shown or hidden with the WebView moved up to
 * the top, and whether back navigation does anything. The back callback is added on every resume
 * and removed on view destruction. A fragment result for the onboarding video key is handled by
 * VideoResultListener.
 */
package app.hilt.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import app.auth.AuthViewModel
import app.auth.marketingWebFormCompleted
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.binding.ProgressWebBinding
import app.folder.actions.ShareEventHandler
import environment.EnvironmentRepository
import app.sheet.findAppHost
import app.sheet.findRootRouter
import app.timing.logEvent
import app.timing.visible
import co.selnenia.blisskeyboard.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfilingFragment : BaseHiltFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; callbacks reach it with safe calls.
     */
    var binding: ProgressWebBinding? = null

    private var toolbar: Toolbar? = null

    private val viewModel: AuthViewModel by viewModels()

    @Inject lateinit var environmentRepository: EnvironmentRepository

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressWebBinding.inflate(inflater, container, false)

        // Creates the view model before the display event is logged
        viewModel

        // The last argument is passed to AnalyticsHelper as false, the same as for the completion
        // event below.
        logEvent("app_marketing_form_display", AnalyticsHelper, false)

        environmentRepository.init()

        binding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Returns early if the WebView or its current URL is null, so nothing is logged
                // for a page without a URL.
                val url = view?.url ?: return
                val uri = Uri.parse(url) ?: return
                // Profiling finished: log completion and pass the query parameters on
                if (uri.toString().contains("app.example/a/profiling-result")) {
                    val analyticsEvent = "app_marketing_form_complete".toEvent()
                    AnalyticsHelper.logAnalyticsEvent(analyticsEvent, false)
                    // LinkedHashMap keeps the query order, and a repeated key is stored once with
                    // its first value; for "?a=1&b=&a=2" the map is {a=1, b=""}.
                    val paramsMap = LinkedHashMap<String, String>().apply {
                        uri.queryParameterNames.forEach { key ->
                            put(key, uri.getQueryParameter(key).orEmpty())
                        }
                    }
                    // The coroutine is tied to the view lifecycle, so the submission is cancelled
                    // if the view is destroyed before it finishes.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.marketingWebFormCompleted(paramsMap)
                    }
                }
            }
        }

        binding?.webView?.webViewClient = object : WebViewClient() {
            // Shows the progress bar each time a page starts loading; super is not called.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding?.progress?.let { progress ->
                    progress.visible()
                }
            }
        }

        // Scripts and DOM storage must be on for the web form to run, and media may start without
        // a user gesture.
        binding?.webView?.settings!!.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
        }

        // The form is loaded on each view creation, so a view recreated from the back stack starts
        // the form again.
        binding?.webView?.loadUrl("https://app.example/a/profiling")

        return binding?.root!!
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When afterSignUp is true, this enabled callback still consumes the back press but
            // does nothing.
            if (arguments?.getBoolean("afterSignUp") != true) {
                findRootRouter()?.onRetry()
                findAppHost()?.onValueChanged(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback here keeps it from staying registered with the activity after the
        // view is gone.
        backPressedCallback.remove()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding avoids a double registration across resumes. Re-adding it puts
        // the callback on top of the dispatcher, which calls the most recently added enabled
        // callback first.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ShareEventHandler shows the progress while the answers are saved and leaves the form
        // once they are.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            ShareEventHandler(this, 1).invoke(event)
        }

        toolbar = view.findViewById(R.id.toolbar)
        if (arguments?.getBoolean("afterSignUp") == true) {
            toolbar?.visibility = View.GONE
            val layoutParams = binding?.webView?.layoutParams
            // If the WebView's params are not ConstraintLayout params, the layout is left
            // unchanged.
            val params = if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams
            } else {
                null
            }
            params?.apply {
                // Anchor WebView to the top of the ConstraintLayout
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                // Assigning the params again makes the view lay itself out with the new
                // constraints.
                binding?.webView?.layoutParams = this
            }
        } else {
            toolbar?.visibility = View.VISIBLE
            toolbar?.navigationIcon =
                ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_arrow_left, null)
            // The toolbar arrow runs the same logic as the system back button.
            toolbar?.setNavigationOnClickListener {
                backPressedCallback.handleOnBackPressed()
            }
        }
        setFragmentResultListener("request_key_onboarding_video", VideoResultListener(this))
    }
}
