/*
 * Shows a scrolling list of email and notification preference switches whose positions come from a
 * SelbeTroViewModel state flow. The fragment loads preferences each time its view is built, saves
 * them on every pause, blocks tab changes until it is destroyed, and routes back presses to
 * router.onValueChanged(null). Each toggle writes its new value straight into the view model's
 * _state and then records an analytics event. The next state emission recomposes the list, so the
 * switch then shows the new value.
 */
package app.settings.notifications

import co.selnenia.blisskeyboard.R

import analytics.PreferenceType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import extensions.bool

import header.HeaderBar
import header.ScrollAwareHeader

import kotlinx.coroutines.flow.update

import ui.account.AccountRouter
import app.sheet.BaseRouterFragment

class NotificationSettingsFragment : BaseRouterFragment<AccountRouter>() {
    /**
     * Owned by this fragment, the default owner for viewModels, but created through the activity's
     * default factory. The toggle handler classes reach it through this public property.
     */
    val viewModel: SelbeTroViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /**
     * Holds the back callback added on the latest resume, so the next resume can remove it before
     * adding a fresh one.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so rebuilding only the view does not record another
        // screen view.
        viewModel.trackScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with allowChangeTab in onDestroy, which keeps tab changes blocked for as long as
        // this fragment exists.
        rootRouter.blockChangeTab()
        // Requested each time the view is built. Edits made on screen after this are written back
        // by savePreferences in onPause.
        viewModel.loadPreferences()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    this@NotificationSettingsFragment.Content()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rootRouter.allowChangeTab()
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause, so toggled values are persisted even when the user leaves without
        // pressing back.
        viewModel.savePreferences()
    }

    override fun onResume() {
        super.onResume()
        // Without this removal, each resume would stack one more callback on the dispatcher.
        backCallback?.remove()
        // Bound to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    router.onValueChanged(null)
                }
            }.also { backCallback = it }
        )
    }

    /**
     * The opt-in is required by stickyHeader.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content() {
        // Reading the collected value makes this function recompose on every new state the view
        // model emits.
        val state: EmailPreferencesViewState = viewModel.state.collectAsState().value
        val listState = rememberLazyListState()

        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            stickyHeader {
                ScrollAwareHeader(listState) {
                    // Does the same thing as the system back press handled in onResume.
                    HeaderBar(onBackClick = { router.onValueChanged(null) })
                }
            }
            item {
                Text(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 20.dp),
                    text = stringResource(id = R.string.profile_email_preferences_title),
                    style = MaterialTheme.typography.h4
                )
                // The switch is controlled: it shows only what the state says, so if this callback
                // did not update _state, the switch would not change. update retries its lambda if
                // another writer changes the state at the same moment, and the tracking call runs
                // once, after the update.
                PreferenceToggle(
                    title = stringResource(id = R.string.profile_email_preferences_offers),
                    description = stringResource(id = R.string.profile_email_preferences_offers_description),
                    isToggled = state.userPreferences.emails?.offers.bool,
                    onToggled = { isEnabled ->
                        with(viewModel) {
                            _state.update {
                                it.copy(
                                    userPreferences = it.userPreferences.copy(
                                        emails = it.userPreferences.emails.copy(offers = isEnabled)
                                    )
                                )
                            }
                            trackPreferenceToggle(PreferenceType.Offers, isEnabled)
                        }
                    },
                )
            }
            item {
                PreferenceToggle(
                    title = stringResource(id = R.string.profile_email_preferences_tips),
                    description = stringResource(id = R.string.profile_email_preferences_tips_description),
                    isToggled = state.userPreferences.emails?.tips.bool,
                    onToggled = remember(this@NotificationSettingsFragment) {
                        // remember keyed on the fragment reuses one handler object across
                        // recompositions instead of building a new lambda each time. This handler
                        // writes emails.tips and reports PreferenceType.Tips.
                        OffersToggleHandler(this@NotificationSettingsFragment)
                    },
                )
            }
            item {
                PreferenceToggle(
                    title = stringResource(id = R.string.profile_email_preferences_product),
                    description = stringResource(id = R.string.profile_email_preferences_product_description),
                    isToggled = state.userPreferences.emails?.product.bool,
                    onToggled = { isEnabled ->
                        with(viewModel) {
                            _state.update {
                                it.copy(
                                    userPreferences = it.userPreferences.copy(
                                        emails = it.userPreferences.emails.copy(product = isEnabled)
                                    )
                                )
                            }
                            trackPreferenceToggle(PreferenceType.Product, isEnabled)
                        }
                    },
                )
            }
            item {
                Text(
                    text = stringResource(id = R.string.profile_notification_preferences_title),
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 22.dp, bottom = 20.dp)
                )
                PreferenceToggle(
                    title = stringResource(id = R.string.profile_notification_preferences_reaction),
                    description = stringResource(id = R.string.profile_notification_preferences_reaction_description),
                    isToggled = state.userPreferences.notifications?.messageReactions.bool,
                    onToggled = remember(this@NotificationSettingsFragment) {
                        // Uses the same remembered-handler pattern. This handler writes
                        // notifications.messageReactions.
                        NotificationsToggleHandler(this@NotificationSettingsFragment)
                    },
                )
            }
        }
    }

    @Composable
    fun PreferenceToggle(
        title: String,
        description: String,
        isToggled: Boolean,
        onToggled: (Boolean) -> Unit,
    ) {
        Row(
            Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the switch leaves free, so long descriptions
            // wrap instead of pushing the switch off screen.
            Column(modifier = Modifier.weight(1f).padding(end = 10.dp)) {
                Text(text = title, style = MaterialTheme.typography.subtitle1)
                Text(
                    text = description,
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier.padding(top = 5.dp)
                )
            }

            Switch(
                checked = isToggled,
                onCheckedChange = { onToggled(it) },
                modifier = Modifier.height(24.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(id = 2131100499),
                    checkedTrackColor = Color(0xFF2196F3),
                    uncheckedThumbColor = colorResource(id = 2131100541),
                    uncheckedTrackColor = Color(0xFF000000)
                )
            )
        }
    }

}
