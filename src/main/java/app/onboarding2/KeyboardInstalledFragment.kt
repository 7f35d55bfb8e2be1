/*
 * Shows the onboarding screen that follows keyboard installation. It inflates its layout by hand
 * into a TitleBinding and checks that each expected view is present. Once the view exists, it logs
 * two screen-view analytics events and sets the keyboard activation mode from a remote config
 * flag. It then picks the subtitle's text and click listener to match that flag. Back presses go
 * through the fragment's router instead of the default behaviour.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import analytics2.AnalyticsHelper
import app.analytics2.KeyboardIconQuestionEvent
import app.analytics2.toEvent
import app.binding.TitleBinding
import app.boards.ui2.BoardView
import prefs.PrefsRepository
import app.remoteconfig.ConfigRepository
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class KeyboardInstalledFragment : HiltRouterFragment<BoardView>() {

    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var prefsRepository: PrefsRepository

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null assertions in onViewCreated
     * rely on onCreateView having returned successfully first.
     */
    private var binding: TitleBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_keyboard_installed, container, false)
        val root = view as ConstraintLayout

        // Every view of the layout must be present; the last id checked names the missing one
        var id = R.id.tv_already_know
        val tvAlreadyKnow = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvAlreadyKnow != null) {
            id = R.id.title_text
            // The title, swipe arrow and second subtitle are only checked for presence, and the
            // views found are not kept here.
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.subtitle_text
                val subtitleText = ViewBindings.findChildViewById<TextView>(view, id)
                if (subtitleText != null) {
                    id = R.id.swipe_arrow
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.subtitle2_text
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            binding = TitleBinding(root, tvAlreadyKnow, subtitleText)
                            return root
                        }
                    }
                }
            }
        }
        // Inflation fails with an exception instead of returning a view that lacks one of its
        // required children.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping references to views after they
        // are destroyed, because the fragment can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events are logged on every view creation, so they are logged again whenever the
        // view is recreated.
        AnalyticsHelper.logAnalyticsEvent("keyboard_installed".toEvent(), false)
        AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent("app_keyboard_installed_screen_view"), false)
        // The flag sets both the keyboard's activation mode and the subtitle's text and click
        // listener; keep each branch's three steps together.
        if (configRepository.isKeyboardActivationOnboardingEnabled()) {
            configRepository.setActivationMode(true)
            binding!!.subtitleText.text = getString(R.string.settings_activity_keyboard_installed_text)
            binding!!.subtitleText.setOnClickListener(KeyboardInstalledBackListener(this))
        } else {
            configRepository.setActivationMode(false)
            binding!!.subtitleText.text = getString(R.string.got_it_keyboard_installed_button)
            binding!!.subtitleText.setOnClickListener(KeyboardInstalledNavListener(this))
        }

        ViewUtils.show(binding!!.titleText)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It is enabled from the start, so back presses on this screen go to the router instead of
        // the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    router.navigateBack(null)
                }
            }
        )
    }
}
