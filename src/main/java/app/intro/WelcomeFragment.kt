/*
 * Runs a welcome screen whose layout follows the state held by WelcomeViewModel: onViewCreated
 * reads startedFromMenu, email and shortcut from arguments or saved state, attaches click and
 * swipe listeners, and picks the first layout from the current state. Each state the view model
 * emits is drawn by OnboardingEventHandler and then passed to autoHide. onStart sizes the video
 * and the two containers, onResume restarts the player and the back handler, and onPause cancels
 * autoHideJob. Helpers use binding!!, so they may only run between onCreateView and onDestroyView.
 */
package app.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import analytics2.AnalyticsHelper
import app.boards.ui2.BoardView
import app.dialog.OnboardingEventHandler
import co.selnenia.blisskeyboard.R
import databinding.HolderIntroWelcomeBinding
import app.timing.logEvent
import extensions.applyFullscreen
import ui.widgets.fadeOut
import app.timing.gone
import app.timing.visible
import app.intro.IntroState.BackPressedState
import app.intro.IntroState.ClosedState
import app.intro.IntroState.DelayedState.DelayedFirstState
import app.intro.IntroState.IdleState
import app.intro.IntroState.LaterState
import app.intro.IntroState.ScrollState
import app.intro.IntroState.TapState
import app.intro.IntroState.TimedState.TimedSecondState
import app.util.getResourceUri
import ui.widgets.SwipeTouchListener
import ui.widgets.fadeIn

class WelcomeFragment : BaseIntroFragment<BoardView>() {

    val viewModel: WelcomeViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView. Any helper that runs outside that window
     * throws on binding!!.
     */
    var binding: HolderIntroWelcomeBinding? = null
    @JvmField
    val tracker = IntroAnalytics()

    /**
     * The first loadVideo call only sets this flag. Every later call starts playback at once.
     */
    var videoStarted: Boolean = false
    var videoPending: Boolean = false
    @JvmField
    var startedFromMenu: Boolean = false
    /**
     * Lazy, so it is built the first time onViewCreated reads it, when the fragment has a context.
     * GestureListener calls context!!, so reading it before attach throws.
     */
    val touchListener by lazy { GestureListener(context) }
    /**
     * Enabled from the start. Opened from the menu, back leaves the screen. Otherwise, a first
     * press from any other state moves to ClosedState, and a press while already closed sends
     * BackPressedState.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                startedFromMenu -> router.navigateBack(null)
                viewModel.state.value is ClosedState -> viewModel.setEvent(BackPressedState)
                else -> viewModel.setEvent(ClosedState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HolderIntroWelcomeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback from the dispatcher so it no longer handles back presses once the
        // view is gone.
        backPressedCallback.remove()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops any pending automatic state change while the screen is paused.
        viewModel.autoHideJob.cancel(null)

        binding!!.inner.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.inner.player?.start()

        // Removing before adding keeps repeated onResume calls from registering the callback
        // twice. It also puts it back as the most recently added callback, which the dispatcher
        // tries first.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        activity?.let { it.applyFullscreen(binding!!.inner) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored in onViewCreated only when the view model has no state yet. Email and shortcut
        // are copied from arguments, so they are null when the arguments lack them.
        outState.putParcelable("current_event", viewModel.state.value)
        outState.putString("welcomeEmailKey", arguments?.getString("welcomeEmailKey"))
        outState.putString("share_folder_shortcut_key", arguments?.getString("share_folder_shortcut_key"))
        outState.putBoolean("started_from_menu", startedFromMenu)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Make the videoview a 9/16 aspect ratio
        val binding = binding!!
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        val inner = binding.inner
        val videoParams = inner.layoutParams
        // Height is 0.8 and width 0.45 of the screen, which gives 9:16. For example, 2000 px gives
        // 1600 by 900.
        videoParams.height = (screenHeight * 0.8).toInt()
        videoParams.width = (screenHeight * 0.45).toInt()
        inner.layoutParams = videoParams
        inner.requestLayout()

        // give both containers a third of the screen height
        val leftNavLayout = binding.containerGetStarted
        val leftParams = leftNavLayout.layoutParams
        // With 2000 px this is 660, and the right container below copies the same value.
        leftParams.height = (screenHeight * 0.33).toInt()
        val height = leftParams.height
        leftNavLayout.layoutParams = leftParams
        leftNavLayout.requestLayout()

        val rightNavLayout = binding.containerIntroVideo
        val rightParams = rightNavLayout.layoutParams
        rightParams.height = height
        rightNavLayout.layoutParams = rightParams
        rightNavLayout.requestLayout()

        // onStart runs again when the screen comes back to the foreground, so the button is faded
        // in once more while the state is TimedSecondState.
        if (viewModel.state.value == TimedSecondState)
            binding.tvGetStarted.fadeIn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("app_welcome_screen_view", AnalyticsHelper, false)

        val argumentEmail = arguments?.getString("welcomeEmailKey")
        // A value in the arguments wins over saved state, and the shortcut below follows the same
        // rule.
        val savedEmail = argumentEmail ?: savedInstanceState?.getString("welcomeEmailKey")

        val argumentShortcut = arguments?.getString("share_folder_shortcut_key")
        val savedShortcut = argumentShortcut ?: savedInstanceState?.getString("share_folder_shortcut_key")

        val argumentMenu = arguments?.getBoolean("started_from_menu")
        // getBoolean gives false for a missing key, so saved state is used only when arguments is
        // null.
        val savedMenu = argumentMenu ?: savedInstanceState?.getBoolean("started_from_menu")
        startedFromMenu = savedMenu ?: false

        val binding = binding!!

        val leftHit = binding.frameLeft
        val rightHit = binding.frameRight

        //setup listeners and loading
        binding.inner.setOnCompletionListener(CompletionListener(this))

        // The menu path skips login and intro texts, shows the video container straight away and
        // moves the view model to LaterState.
        if (startedFromMenu) {
            binding.tvGetStarted.setOnClickListener(FinishIntroClickListener(this))
            binding.tvStartIntro.setOnClickListener(StartIntroFinishClickListener(this))

            binding.tvLogIn.gone()
            binding.containerGetStarted.gone()
            binding.containerIntroVideo.visible()
            binding.tvIntroTitle.gone()
            binding.tvIntroDescription.gone()
            binding.tvGetStarted.gone()

            viewModel.setEvent(LaterState)
        } else {
            binding.tvGetStarted.setOnClickListener(LogCompleteIntroClickListener(this, savedEmail, savedShortcut))
            binding.tvLogIn.setOnClickListener(LogInClickListener(this, savedEmail, savedShortcut))
            binding.tvLogIn.gone()
            binding.tvStartIntro.setOnClickListener(StartIntroClickListener(this, savedEmail, savedShortcut))

            // A null state means the view model is new. In that case the saved state, or else
            // ClosedState, is sent and the observer draws it. Any other state already present is
            // drawn here directly.
            when (val state = viewModel.state.value) {
                null -> viewModel.setEvent(
                    savedInstanceState?.getParcelable<IntroState>("current_event") ?: ClosedState
                )
                is ClosedState -> showIntroVideo(state)
                is ScrollState, is TapState -> {
                    videoPending = false
                    binding.inner.setOnPreparedListener(PrepareListener(this))
                    showGetStartedLayout()
                    // Scroll and tap states show the title text belonging to TimedSecondState.
                    setIntroText(TimedSecondState.titleResId, true)
                }
                else -> showGetStartedLayout()
            }
        }

        // navigating
        binding.arrowRight.setOnClickListener(AdvanceClickListener(this))
        binding.arrowLeft.setOnClickListener(BackAltClickListener(this))

        leftHit.setOnClickListener(BackClickListener(this))
        rightHit.setOnClickListener(ContinueClickListener(this))
        // Both hit frames share one swipe handler, while their click listeners differ.
        leftHit.setOnTouchListener(touchListener)
        rightHit.setOnTouchListener(touchListener)

        // Every state change, including the current value on first observe, is shown and then
        // restarts auto-hide. Tying it to viewLifecycleOwner drops the observer when the view is
        // destroyed.
        val showState = OnboardingEventHandler(this, 1)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // showState never reaches a cleared binding.
        viewModel.state.observe(viewLifecycleOwner) {
            showState(it)
            viewModel.autoHide(it)
        }

        // The delayed sequence starts only from IdleState, so recreating the view does not restart
        // it.
        if (viewModel.delayedState.value == IdleState)
            viewModel.setEvent(DelayedFirstState)
    }

    //region video helpers
    fun showIntroVideo(state: ClosedState) {
        val binding = binding!!
        // The welcome clip loops until showGetStartedLayout turns looping off.
        binding.inner.setLooping(true)

        loadVideo(R.raw.el_welcome1)

        binding.tvGetStarted.gone()
        binding.containerIntroVideo.gone()
        binding.containerGetStarted.visible()
    }

    /**
     * Fills and fades in either the title or the description and clears the other one. getText is
     * skipped and null is set if the context is already detached.
     */
    fun setIntroText(textRes: Int, isForMainText: Boolean) {
        val binding = binding!!
        if (isForMainText) {
            binding.tvIntroTitle.text = context?.getText(textRes)
            binding.tvIntroTitle.fadeIn()
            binding.tvIntroDescription.text = ""
        } else {
            binding.tvIntroDescription.text = context?.getText(textRes)
            binding.tvIntroDescription.fadeIn()
            binding.tvIntroTitle.text = ""
        }
    }

    fun loadVideo(embedResource: Int) {
        val binding = binding!!
        binding.inner.setSource(getResourceUri(requireContext(), embedResource))
        // For example, the first loadVideo from showIntroVideo only sets the source and the flag.
        // A later call plays the new source immediately.
        if (videoStarted) binding.inner.play()
        else videoStarted = true

        binding.tvIntroTitle.text = ""
        binding.tvIntroDescription.text = ""

        binding.tvGetStarted.gone()
    }

    /**
     * Logs completion, swaps the skip label for the get-started button, and sets nextEmbed only
     * when the player has no source yet. The title is made visible if it was hidden.
     */
    fun onVideoComplete(nextEmbed: Int) {
        tracker.logVideoComplete(startedFromMenu)

        val binding = binding!!
        val tvTitle = binding.tvIntroTitle

        binding.tvSkip.fadeOut()
        binding.tvGetStarted.fadeIn()

        // load the next video if none is set yet
        if (binding.inner.source == null)
            binding.inner.setSource(getResourceUri(requireContext(), nextEmbed))

        if (tvTitle.visibility != View.VISIBLE) {
            tvTitle.visible()
        }

    }

    /**
     * Switches to the video container and hides the get-started container, both texts and the
     * get-started button. onVideoComplete or onStart later fades the button back in.
     */
    fun showGetStartedLayout() {
        tracker.logGetStartedView(startedFromMenu)

        val binding = binding!!

        // stop looping the video
        binding.inner.setLooping(false)

        // hide the get-started container and texts, show the intro video container
        binding.containerGetStarted.gone()
        binding.containerIntroVideo.visible()
        binding.tvIntroTitle.gone()
        binding.tvIntroDescription.gone()
        binding.tvGetStarted.gone()
    }
    //endregion

    //region touch gesture
    inner class GestureListener(context: Context?) : SwipeTouchListener(context!!) {

        /**
         * Logs the transition with the direction flag true before stepping back. Returning true
         * marks the gesture as handled; swiping right logs false and steps forward.
         */
        override fun onSwipeLeft(): Boolean {
            tracker.trackTransition(viewModel.state.value, true, startedFromMenu)
            viewModel.previous()
            return true
        }

        override fun onSwipeRight(): Boolean {
            tracker.trackTransition(viewModel.state.value, false, startedFromMenu)
            viewModel.next()
            return true
        }
    }
    //endregion
}
