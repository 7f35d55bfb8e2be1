/*
 * Keyboard setup screen that sends the user to the system input method settings and waits for this
 * app's keyboard to be enabled. openInputMethodSettings sets returnedFromSettings and starts a
 * main-thread poller that re-checks every 500 ms; once the keyboard shows up, the poller
 * relaunches the root activity. If the user comes back while the keyboard is still disabled,
 * onResume shows a warning with a learn-more link. The one main-thread handler holds the pending
 * poll, and every exit path (back press, relaunch, view destruction) clears it so no stale
 * relaunch fires.
 */
package app.solnoro

import analytics2.AnalyticsHelper
import analytics2.CrashLogger2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.auth.DialogClickListener
import app.auth.LinkClickListener
import app.binding.BoardAccessEvent
import app.boards.ui2.BoardView
import app.remoteconfig.ConfigRepository
import app.timing.logEvent
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import javax.inject.Inject
import logging.Logger
import prefs.PrefsRepository

class SolnoRoFragment : InjectedFragment<BoardView>() {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Set in onCreateView and nulled in onDestroyView; the `!!` uses here and in
     * SetupLearnMoreSpan assume the view exists.
     */
    var binding: BoardAccessEvent?=null

    private val handler = Handler(Looper.getMainLooper())

    /** Set once the setup button was clicked, so later clicks are logged as "didnt_add". */
    @JvmField
    var setupButtonClicked = false
    private var isPending = false
    private var backCallback: OnBackPressedCallback? = null

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BoardAccessEvent.inflate(inflater, container, false).also {
            this.binding = it
        }.getRoot()
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pending poll so it does not keep re-posting and relaunching after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    @Override
    override fun onResume() {
        super.onResume()

        // Only the first resume after visiting settings can show the warning, because the flag is
        // cleared below; if the keyboard is already enabled, the switch is shown off instead.
        if (returnedFromSettings && !isBoardsKeyboardEnabled()) {
            val binding = binding!!
            binding.enableSwitch.isChecked = true

            // Stops the poller while the warning is shown, so no relaunch happens on its own.
            handler.removeCallbacksAndMessages(null)
            logEvent(
                "app_didnt_setup_keyboard_screen_view",
                AnalyticsHelper,
                false
            )

            binding.title.text = getString(R.string.setting_up_box_title)
            val autocorrectText = getString(R.string.setting_up_box_message)

            val clickString = getString(R.string.setting_up_learn_more)
            val clickableSpan = SetupLearnMoreSpan(this)

            val spannable = SpannableStringBuilder()
            spannable.append(autocorrectText)
            spannable.append(" ")
            spannable.append(clickString)

            try {
                // The span covers just the appended link text: with a 10-char message and a 5-char
                // link, it runs from 11 to 16, skipping the joining space at index 10.
                spannable.setSpan(
                    /* what = */ clickableSpan,
                    /* start = */ autocorrectText.length + 1,
                    /* end   = */ autocorrectText.length + clickString.length + 1,
                    /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } catch (e: java.lang.Exception) {
                CrashLogger2.logMessage("SPAN issue @ showSwitchOnWarning ${autocorrectText.length}")
            }

            val warningText = binding.warningText
            // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
            warningText.movementMethod = LinkMovementMethod.getInstance()
            warningText.text = SpannableString.valueOf(spannable)
        } else {
            binding!!.enableSwitch.isChecked = false
        }
        returnedFromSettings = false

        // Removes the callback added on the previous resume so only one is registered; it is also
        // bound to viewLifecycleOwner, so it is dropped when the view is destroyed.
        backCallback?.remove()
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clears any pending poll before finishing, so it cannot relaunch the root
                // activity after the user backs out.
                handler.removeCallbacksAndMessages(null)
                activity?.finish()
            }
        }.also { activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, it) }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("app_setup_keyboard_screen_view", AnalyticsHelper, false)

        binding!!.laterButton.setOnClickListener(DialogClickListener(this, 1))
        binding!!.setupButton.setOnClickListener(SetupKeyboardClickListener(this))
        binding!!.helpLink.setOnClickListener(LinkClickListener(this, 1))
    }

    fun openInputMethodSettings() {
        // Set before leaving, so the next onResume knows the user is returning from settings.
        returnedFromSettings = true
        startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))

        // The first check runs at once on this thread, so an already-enabled keyboard relaunches
        // right away; otherwise it re-posts itself through the handler.
        keyboardEnabledPoller.run()
    }

    companion object {
        @JvmStatic
        fun isBoardsKeyboardEnabled(): Boolean {
            val imm: InputMethodManager = BoardsApp.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val enabledInputMethods: List<InputMethodInfo> = imm.getEnabledInputMethodList()
            enabledInputMethods.forEach {
                if (it.packageName == BoardsApp.appContext.packageName)
                    return true
            }
            return false
        }
    }

    fun relaunchRootActivity(showTutorial: Boolean) {
        // Cancels further polls, so this relaunch happens only once even when the poller calls it.
        handler.removeCallbacksAndMessages(null)

        val currentContext = requireContext()
        // showTutorial is true only from the poller; DismissPopupAction passes false. The shortcut
        // key is null when the fragment has no arguments.
        if (showTutorial){
            if (configRepository.isKeyboardChatExperienceEnabled()) {
                router.showToast(arguments?.getString("share_folder_shortcut_key"))
            } else {
                router.openMain(arguments?.getString("share_folder_shortcut_key"), true)
            }
        } else {
            router.openMain(arguments?.getString("share_folder_shortcut_key"), true)
        }
        Logger.log("### Relaunching Root Activity")
        prefsRepository.resetRootActivityState()
        // REORDER_TO_FRONT brings an existing RootActivity in the task to the front instead of
        // stacking a new one.
        startActivity(Intent(currentContext, RootActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private var returnedFromSettings = false

    // Checks every 500 ms until this keyboard shows up among the enabled input methods.
    private val keyboardEnabledPoller = object : Runnable {
        override fun run() {
            if (isBoardsKeyboardEnabled()) {
                // relaunchRootActivity clears the handler, so no further poll is queued on
                // success.
                relaunchRootActivity(true)
                Toast.makeText(BoardsApp.appContext, "Boards is enabled", Toast.LENGTH_SHORT).show()
            } else {
                // Here `this` is the runnable itself, so polling continues until the keyboard is
                // enabled or the handler is cleared.
                handler.postDelayed(this, 500)
            }
        }
    }
}
