/*
 * Hosts the reset-password screen as Compose inside a router fragment and redraws it from the view
 * model's state flow. Loading shows a ClickableBox, Success navigates back once, and Failure shows
 * an error message on top of the form. The form keeps the typed password in composition state and
 * passes that holder to ConfirmPasswordResetAction on submit. System back and the back icon both
 * call router.navigateBack(null), and the back callback is registered again on every resume.
 */
package app.resetpassword

import co.selnenia.blisskeyboard.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.preview.ClickableBox
import app.sheet.BaseRouterFragment
import app.boards.ui2.BoardView
import app.components.ActionButton
import app.ui.compose.AppTextField
import unnamed.AppTextStyles
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment : BaseRouterFragment<BoardView>() {

    /**
     * The instance is stored in this fragment's ViewModelStore, since viewModels defaults its
     * owner to the fragment, but it is built with the activity's default factory.
     */
    val viewModel by viewModels<ResetPasswordViewModel> { requireActivity().defaultViewModelProviderFactory }

    /**
     * Enabled from creation, so while registered it takes every back press away from the
     * dispatcher's default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.navigateBack(null)
        }
    }

    @Composable
    fun Content() {
        // collectAsState starts from the StateFlow's current value and recomposes on each new one;
        // StateFlow never emits a value equal to the last one.
        val state by viewModel.uiStateFlow.collectAsState()
        // Loading and Success replace the whole form; Idle, Submitting and Failure show it.
        if (state.state is ResetPasswordState.Failure) {
            val errorMessage = stringResource(R.string.message_error)
            // The message is resolved outside the effect because stringResource is composable and
            // cannot run in the coroutine. Keying on the state shows it once per entry into
            // Failure, not on every recomposition.
            LaunchedEffect(state.state) { router.showError(errorMessage) }
        }
        // Success keys its effect on Unit, so navigateBack runs once each time that branch enters
        // composition.
        when (state.state) {
            is ResetPasswordState.Loading -> ClickableBox()
            is ResetPasswordState.Success -> LaunchedEffect(Unit) { router.navigateBack(null) }
            is ResetPasswordState.Idle, ResetPasswordState.Submitting, is ResetPasswordState.Failure -> Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)
            ) {
                // A 56dp white bar whose only content is the back icon, aligned to the start.
                Box(modifier = Modifier.background(Color.White).fillMaxWidth().height(56.dp)) {
                    Image(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "Back",
                        modifier = Modifier.align(Alignment.CenterStart).composed {
                            // composed lets remember run inside the modifier, so each use gets its
                            // own interaction source. indication = null draws no ripple on tap.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { router.navigateBack(null) }
                        }
                    )
                }
                Text(
                    text = stringResource(R.string.reset_password_title),
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                    style = AppTextStyles.headline
                )
                // The typed password lives only in this composition, so it starts empty again
                // after another state replaces the form.
                val password = remember { mutableStateOf("") }
                // Remembering the setter keyed on the state holder passes the same callback
                // instance across recompositions.
                AppTextField(
                    value = password.value,
                    onValueChange = remember(password) { PasswordInputSetter(password) },
                    modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
                    placeholder = { Text(stringResource(R.string.reset_password_hint)) },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    focusedBorderWidth = 2.dp,
                    unfocusedBorderWidth = 2.dp
                )
                // The error line has text only in Submitting (a password under six characters);
                // other states leave it empty.
                Text(
                    text = if (state.state is ResetPasswordState.Submitting) {
                        // Any other state gives an empty string, so the line's space stays in the
                        // layout and the button does not shift.
                        stringResource(R.string.reset_password_error)
                    } else {
                        ""
                    },
                    modifier = Modifier.padding(start = 10.dp, top = 3.dp),
                    style = AppTextStyles.error
                )
                // isBlank treats whitespace as empty, so input such as "   " keeps the button
                // disabled.
                ActionButton(
                    text = stringResource(R.string.reset_password_submit),
                    modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
                    enabled = !password.value.isBlank(),
                    // Sets the new password with the e-mailed code; Loading swaps the form out
                    // while the request runs, and AuthResultListener later sets Success or
                    // Failure.
                    onClick = remember(this@ResetPasswordFragment, password) {
                        // The action receives the state holder, not the string, so it reads the
                        // latest typed value when clicked.
                        ConfirmPasswordResetAction(this@ResetPasswordFragment, password)
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed,
            // following the fragment's view rather than window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // The qualified receiver is needed because inside apply the implicit receiver
                    // is the ComposeView.
                    this@ResetPasswordFragment.Content()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first prevents double registration. Re-adding on each resume also puts this
        // callback ahead of any added since, because the dispatcher asks the most recently added
        // enabled callback first. Binding it to viewLifecycleOwner removes it when the view is
        // destroyed.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
