/*
 * Shows a full-screen Compose prompt asking the user to allow notifications, then routes onward
 * from it. onCreateView reads the onboarding flag, starts the view model's video URL fetch,
 * registers a fragment result listener, logs a screen-view event and marks the screen as shown in
 * prefs before returning the ComposeView. The main button launches the permission request
 * registered when the fragment is constructed. onNextClicked picks the next route from
 * cameFromOnboarding and whether the fetched video URL is non-empty. onResume installs a back
 * handler that goes through the router.
 */
package app.notifications

import android.Manifest

import co.selnenia.blisskeyboard.R

import analytics2.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics2.SourceOnlyEvent
import app.boards.ui2.BoardView
import components.PrimaryButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.PrefsRepository
import unnamed.Typography
import androidx.compose.ui.graphics.Color

@AndroidEntryPoint
class AppNotificationsFragment : BaseHiltFragment<BoardView>() {

    /**
     * Scoped to this fragment; onNextClicked reads its videoUrl, so if the value is still empty
     * when that runs, the navigateNext branch is taken.
     */
    private val viewModel by viewModels<AllowNotificationViewModel>()

    /**
     * Starts as true and is overwritten in onCreateView, so it is only false when the arguments
     * explicitly say so.
     */
    private var cameFromOnboarding = true

    /**
     * Holds the last registered back callback so onResume can remove it before adding another.
     */
    private var backCallback: OnBackPressedCallback? = null

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Composable
    fun ScreenContent() {
        // Fills the whole screen with black and attaches a no-op clickable, so taps on empty areas
        // are consumed by this Box.
        val clickableModifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black, shape = RectangleShape)
            .composed {
                // Wrapped in composed because remember must be called from a composable context,
                // which a plain modifier chain does not give.
                clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null // Disable ripple effect
                ) {
                    // Intercepts clicks on the background without a ripple
                }
            }
        Box(
            modifier = clickableModifier
        ) {
            // The prompt is centered in the Box while the bottom text is pinned 44dp above the
            // bottom edge.
            OnboardingPrompt(Modifier.align(Alignment.Center))
            // This bottom text ("not now") advances the flow without asking for the permission.
            Text(
                text = stringResource(R.string.net__just_a_sec),
                modifier = Modifier
                    .padding(bottom = 44.dp)
                    .align(Alignment.BottomCenter)
                    .composed {
                        clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null
                        ) {
                            // A new NotNowClickAction is built with this fragment on every click
                            // and invoked at once.
                            NotNowClickAction(this@AppNotificationsFragment).invoke()
                        }
                    },
                textAlign = TextAlign.Center,
                style = Typography.labelLargeStyle
            )
        }
    }

    @Composable
    fun OnboardingPrompt(modifier: Modifier) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_alarm),
                contentDescription = "Alarm icon")
            Text(
                text = stringResource(R.string.net__next_up_allow_notifications),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                textAlign = TextAlign.Center,
                style = Typography.headlineLargeStyle
            )
            Text(
                text = stringResource(R.string.get__it_lets_you_know_when_shes_on),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 20.dp, end = 32.dp),
                textAlign = TextAlign.Center,
                style = Typography.bodyMediumStyle
            )
            // Asks for POST_NOTIFICATIONS; NotificationPermissionCallback logs the answer and moves
            // on.
            PrimaryButton(
                text = stringResource(R.string.core__lets_go),
                modifier = Modifier.padding(top = 30.dp),
                onClick = { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Example: null arguments or a missing key give true; only a stored false gives
        // "existing_user" analytics and the back route in onNextClicked.
        cameFromOnboarding = arguments?.getBoolean("cameFromOnboardingKey", true) ?: true

        // Started here, before any click, so videoUrl has time to be filled before onNextClicked
        // reads it.
        viewModel.fetchVideoUrl()

        // A result posted under "request_key_onboarding_video" is handed to RouterDismissOnResult
        // together with this fragment.
        setFragmentResultListener("request_key_onboarding_video", RouterDismissOnResult(this))

        val eventName = "app_notifications_screen_view"
        // Example: cameFromOnboarding false logs the view with source "existing_user".
        val sourceString = if (cameFromOnboarding) "onboarding" else "existing_user"
        AnalyticsHelper.logAnalyticsEvent(
            SourceOnlyEvent(eventName, sourceString),
            false
        )

        // Runs on every view creation, including when the view is recreated.
        prefsRepository.setAllowNotificationsScreenShown()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ScreenContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without this removal, each resume would stack one more callback on the dispatcher.
        backCallback?.remove()
        // Bound to viewLifecycleOwner, so the dispatcher also drops it when the view is destroyed;
        // it replaces default back handling with router.navigateBack(null).
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    router.navigateBack(null)
                }
            }.also { backCallback = it }
        )
    }

    /**
     * Onboarding with a non-empty URL goes to observeState with RouterDismissOnClick; onboarding
     * with an empty URL calls navigateNext; otherwise it navigates back first and then refreshes
     * rootRouter's content.
     */
    fun onNextClicked() {
        if (cameFromOnboarding) {
            val videoUrl = viewModel.videoUrl.value
            if (videoUrl.isNotEmpty()) {
                router.observeState(RouterDismissOnClick(this), false)
            } else {
                router.navigateNext(null)
            }
        } else {
            router.navigateBack(null)
            rootRouter.refreshContent()
        }
    }

    /**
     * Initialized as a property during construction, which satisfies the rule that
     * registerForActivityResult is called before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        this.registerForActivityResult(
            RequestPermission(),
            NotificationPermissionCallback(this)
        )
}
