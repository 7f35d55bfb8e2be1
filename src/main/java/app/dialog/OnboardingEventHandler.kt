/*
 * Handles two unrelated callbacks picked by kind. With kind 0 it grays a dialog's negative button
 * on show; any other kind renders each intro state on a WelcomeFragment. For intro states it first
 * sets the skip label's visibility, then dispatches on the state type to fade text, load or
 * complete the video, show the get-started views, or finish the activity.
 */
package app.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import app.intro.ClearTextAction
import app.intro.IntroState
import app.intro.WelcomeFragment
import app.timing.ViewUtils
import ui.widgets.ViewFadeCallbackListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class OnboardingEventHandler(
    private val payload: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val context = payload as Context
                val dialog = arg as MaterialDialog
                // The payload must be a Context here, and it is used only to resolve the color.
                dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(ContextCompat.getColor(context, co.selnenia.blisskeyboard.R.color.text_light_gray))
            }
            else -> {
                val fragment = payload as WelcomeFragment
                val state = arg as IntroState
                // Only delayed states touch the skip label: the second delayed state shows it and
                // any other delayed state hides it, while non-delayed states leave it as is.
                if (state is IntroState.DelayedState) {
                    if (state is IntroState.DelayedState.DelayedSecondState) {
                        ViewUtils.show(fragment.binding!!.tvSkip)
                    } else {
                        ViewUtils.hide(fragment.binding!!.tvSkip)
                    }
                }

                when (state) {
                    IntroState.BackPressedState -> {
                        // When the fragment is not attached, activity is null and nothing happens.
                        fragment.activity?.finish()
                    }
                    is IntroState.ClosedState -> {
                        fragment.showIntroVideo(state)
                    }
                    is IntroState.DelayedState -> {
                        fragment.loadVideo(state.titleResId)
                    }
                    is IntroState.PageState -> {
                        val binding = fragment.binding!!
                        val action = ClearTextAction(binding.tvIntroDescription)
                        // Fades the description out over 600 ms and hands the listener a
                        // ClearTextAction for that view, while the title is emptied and hidden at
                        // once.
                        binding.tvIntroDescription.animate().alpha(0f)
                            .setDuration(600)
                            .setListener(ViewFadeCallbackListener(binding.tvIntroDescription, action))
                        binding.tvIntroTitle.setText("")
                        ViewUtils.makeInvisible(binding.tvIntroTitle)
                    }
                    IntroState.ScrollState -> {
                        fragment.onVideoComplete(IntroState.DelayedState.DelayedSecondState.titleResId)
                    }
                    IntroState.SkipState -> {
                        fragment.showGetStartedLayout()
                    }
                    is IntroState.TapState -> {
                        // A tap skips ahead: the video completes as in the second delayed state,
                        // the second timed state's text is set with the flag true, and the player
                        // seeks to its end. A null player skips only the seek.
                        val titleResId = IntroState.TimedState.TimedSecondState.titleResId
                        fragment.onVideoComplete(IntroState.DelayedState.DelayedSecondState.titleResId)
                        fragment.setIntroText(titleResId, true)
                        val videoView = fragment.binding!!.inner.player
                        videoView?.seekTo(videoView.duration)
                    }
                    is IntroState.TimedState -> {
                        if (state is IntroState.TimedState.TimedSecondState) {
                            ViewUtils.show(fragment.binding!!.tvGetStarted)
                            fragment.setIntroText(state.titleResId, true)
                        } else {
                            fragment.setIntroText(state.titleResId, false)
                        }
                    }
                    else -> {
                        // The other states change nothing on screen.
                    }
                }
            }
        }
    }
}
