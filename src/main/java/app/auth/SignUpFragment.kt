/*
 * Runs one sign-up screen that switches between create-account, login, password-reset, loading and
 * error layouts by showing and hiding views of a single inflated layout. AuthViewModel supplies
 * two streams. events is rendered by renderState, which picks the layout and attaches the button
 * listeners. uiState is a validation state that sets field errors and the loader. The
 * "sign_up_key" argument is posted as the starting event in onViewCreated. Typing in any field
 * resets the validation state, and delayed focus posts share one main-thread handler that is
 * cleared when the view is destroyed.
 */
package app.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R
import app.auth.ui.AnalyticsSource
import app.binding.AuthFragment
import app.onboarding.LoadingInputCallback
import app.timing.gone
import app.timing.hideKeyboard
import app.timing.invisible
import app.timing.makeLinks
import app.timing.logEvent
import app.timing.showKeyboard
import app.timing.visible
import app.boards.ui2.BoardView
import prefs.PrefsRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpFragment : HiltFragmentBase<BoardView>() {

    /**
     * Every delayed focus request goes through this handler, so onDestroyView can cancel them all
     * with one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The view model is scoped to this fragment, so its events and validation state last across
     * view re-creation but not beyond the fragment.
     */
    val viewModel by viewModels<AuthViewModel>()

    /**
     * Read in onViewCreated for the back-button choice, so it must be assigned before then, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var prefsRepository: PrefsRepository

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below assumes it runs
     * inside that window.
     */
    var binding: AuthFragment? = null

    /**
     * Taken from the arguments; when non-null, the create-account layout prefills it and focuses
     * the password field instead of the name field.
     */
    private var signUpEmail: String? = null

    /**
     * The callback is enabled from construction, so once registered, back always goes through
     * router.navigateBack(null).
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.navigateBack(null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.binding_auth, container, false)
        AuthFragment.bind(root).apply {
            binding = this
            // This returns from onCreateView from inside apply, after binding has been stored.
            return this.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending delayed focus runnables. Without this, one could run after binding is set
        // to null below, and its binding!! would throw.
        mainHandler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Added on each resume and removed on each pause, so the callback only intercepts back
        // while this screen is in the foreground.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The links are applied to the terms text from the layout. The create-account branch may
        // replace that text and apply the links again.
        setupTermsLinks()

        binding!!.apply {
            tiEmail.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each keystroke in any of the three fields clears the shown validation errors
                    // and recolors the underlines; see updateUnderlineColors.
                    updateUnderlineColors()
                }
            })

            tiPassword.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateUnderlineColors()
                }
            })

            tiName.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateUnderlineColors()
                }
            })
        }


        // The key selects the first layout: 1, also used when the argument or bundle is missing,
        // gives create-account; 2 gives login. Any other value posts nothing, so the layout stays
        // as inflated.
        val key = arguments?.getInt("sign_up_key", 1) ?: 1
        signUpEmail = arguments?.getString("sign_up_email_key")
        arguments?.getBoolean("coming_from_welcome", false)
        arguments?.getString("share_folder_shortcut_key")

        // Every AuthEvent set on events below, or by the view model, is drawn by renderState while
        // the view lifecycle is active.
        viewModel.events.observe(viewLifecycleOwner, Observer(::renderState))

        // The collector is tied to the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches a null binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { phoneVerificationUiState ->
                val errorColor = ContextCompat.getColor(requireContext(), R.color.viewer_deletion_error_text)
                // Each error state puts a message on one field, turns its underline to the error
                // color and hides the loader. NONE, which updateUnderlineColors sets on every
                // edit, falls to else and only hides the loader.
                when (phoneVerificationUiState) {
                    PhoneVerificationUiState.VALIDATING -> {
                        binding!!.pbLoading.visible()
                    }
                    PhoneVerificationUiState.INVALID_EMAIL -> {
                        binding!!.tiEmail.error = getString(R.string.butler_auth_confirm_email_required)
                        binding!!.emailUnderline.setBackgroundColor(errorColor)
                        binding!!.pbLoading.gone()
                    }
                    PhoneVerificationUiState.EMPTY_NAME -> {
                        binding!!.tiName.error = getString(R.string.butler_auth_confirm_name_required)
                        binding!!.nameUnderline.setBackgroundColor(errorColor)
                        binding!!.pbLoading.gone()
                    }
                    PhoneVerificationUiState.INVALID_NAME -> {
                        binding!!.tiName.error = getString(R.string.butler_auth_confirm_name_invalid)
                        binding!!.nameUnderline.setBackgroundColor(errorColor)
                        binding!!.pbLoading.gone()
                    }
                    PhoneVerificationUiState.INVALID_PASSWORD -> {
                        binding!!.tiPassword.error = getString(R.string.butler_auth_confirm_password_required)
                        binding!!.passwordUnderline.setBackgroundColor(errorColor)
                        binding!!.pbLoading.gone()
                    }
                    else -> {
                        binding!!.pbLoading.gone()
                    }
                }
            }
        }

        // Setting the value here makes the observer above render the matching layout as the screen
        // starts.
        when (key) {
            1 -> {
                viewModel.events.value = AuthEvent.Finish
            }
            2 -> {
                viewModel.events.value = AuthEvent.GoBack
            }
        }
        // At mdpi density or lower, the back arrow is made invisible, so it keeps its space in the
        // layout. Returning users get it removed with gone, and only the remaining case wires it
        // to navigate back.
        if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            binding!!.ivBack.invisible()
        } else if (prefsRepository.isReturningUser()) {
            binding!!.ivBack.gone()
        } else {
            binding!!.ivBack.visible()
            binding!!.ivBack.setOnClickListener { router.navigateBack(null) }
        }

        val primaryColor = ContextCompat.getColor(requireContext(), R.color.viewer_interactive_primary_background)
        val secondaryColor = ContextCompat.getColor(requireContext(), R.color.viewer_primary_background)
        // Each of the three fields gets its own focus listener, built from the same binding and
        // the same pair of colors.
        binding!!.let { currentBinding ->
            currentBinding.etName.setOnFocusChangeListener(FocusBackgroundListenerFirst(currentBinding, primaryColor, secondaryColor))
            currentBinding.etEmail.setOnFocusChangeListener(FocusBackgroundListenerSecond(currentBinding, primaryColor, secondaryColor))
            currentBinding.etPassword.setOnFocusChangeListener(FocusBackgroundListenerThird(currentBinding, primaryColor, secondaryColor))
        }
    }

    private fun setupTermsLinks() {
        val termsOfService = getString(R.string.butler_preferences_softwareterms)
        val privacyPolicy = getString(R.string.viewer_text_msg_disclaimer_tos)
        // Each pair maps a phrase in tvTerms to the listener that handles a tap on it.
        binding!!.tvTerms.makeLinks(
                privacyPolicy to PrivacyLinkClickListener(this),
                termsOfService to LinkClickListener(this, 0),
        )
    }


    /**
     * Each branch sets the visibility of the widgets it needs and rebinds the shared tvButton,
     * tvForgotPassword and tvDontHaveAnAccount listeners. As a result, the last event rendered
     * decides what every control does.
     */
    fun renderState(event: AuthEvent) {
        val errorColor = ContextCompat.getColor(requireContext(), R.color.viewer_deletion_error_text)
        when (event) {
            is AuthEvent.Success -> {
                // Success, MarketingForm and SignedInUser all close the keyboard and the loader
                // before handing off to the router, each with a different destination.
                hideKeyboard(requireActivity(), null)
                binding!!.tvHeader.gone()
                binding!!.pbLoading.gone()
                // The share shortcut argument is read again here rather than cached, and is passed
                // with the signed-in user's id.
                router.updateFolder(arguments?.getString("share_folder_shortcut_key"), event.userId, false, false)
            }
            is AuthEvent.MarketingForm -> {
                hideKeyboard(requireActivity(), null)
                binding!!.pbLoading.gone()
                router.openFolder(arguments?.getString("share_folder_shortcut_key"), true)
            }
            is AuthEvent.SignedInUser -> {
                hideKeyboard(requireActivity(), null)
                binding!!.pbLoading.gone()
                // The event itself goes into the callback, so onboarding can come back with the
                // signed-in user.
                router.showOnboarding(AnalyticsSource.ONBOARDING, LoadingInputCallback(1, this, event))
            }
            is AuthEvent.Dismiss -> {
                binding!!.tvHeader.visible()
                binding!!.tvHeader.text = getText(R.string.butler_auth_forgot_password_header)
                binding!!.tvMessage.invisible()
                binding!!.tiName.invisible()
                binding!!.tiEmail.visible()
                binding!!.tiPassword.invisible()
                binding!!.tvButton.visible()
                binding!!.pbLoading.gone()
                binding!!.tvDontHaveAnAccount.gone()
                binding!!.tvForgotPassword.visible()
                binding!!.tvTerms.invisible()
                binding!!.tvForgotPassword.text = getString(R.string.butler_auth_forgot_password_link)
                binding!!.tvButton.text = getString(R.string.butler_auth_login_next)


                // A view keeps a single click listener, so each branch reassigns tvButton. The
                // most recently rendered event decides what the button submits: here the reset
                // e-mail for the address in tiEmail.
                binding!!.tvButton.setOnClickListener(ResetPasswordClickListener(this, errorColor))

                // Leaves the reset form for the login form.
                binding!!.tvForgotPassword.setOnClickListener(TertiaryClickListener(this))


                // focus the email input in 100ms
                mainHandler.postDelayed({
                    // The focus request waits 100 ms on the main handler. Setting the selection to
                    // the text length puts the cursor after any address already typed, so an
                    // 8-character address leaves it at index 8.
                    binding!!.etEmail.requestFocus()
                    binding!!.etEmail.text?.let {
                        binding!!.etEmail.setSelection(it.length)
                    }
                }, 100)
            }
            is AuthEvent.GoBack -> {
                binding!!.tvHeader.visible()
                binding!!.tvHeader.text = getText(R.string.butler_auth_login_header)
                binding!!.tvMessage.invisible()
                binding!!.tiName.invisible()
                binding!!.tiEmail.visible()
                binding!!.tiPassword.visible()
                binding!!.tiPassword.hint = getString(R.string.butler_auth_login_password_hint)
                binding!!.tvButton.visible()
                binding!!.pbLoading.gone()
                binding!!.tvForgotPassword.visible()
                binding!!.tvForgotPassword.text = getString(R.string.butler_auth_login_forgot_password)
                binding!!.tvDontHaveAnAccount.visible()
                binding!!.tvDontHaveAnAccount.text = getString(R.string.butler_auth_login_worker_create_account)
                binding!!.tvButton.text = getString(R.string.butler_auth_login_header)
                binding!!.tvTerms.invisible()
                binding!!.toggleReceiveEmails.invisible()
                binding!!.toggleReceiveEmailsLabel.invisible()

                // In the login layout the main button submits a sign-in, with errorColor passed in
                // for marking failed fields.
                binding!!.tvButton.setOnClickListener(SignInClickListener(this, errorColor))

                // Opens the reset form.
                binding!!.tvForgotPassword.setOnClickListener(ButtonClickListener(this))

                // This switches to the create-account layout built by the Finish branch.
                binding!!.tvDontHaveAnAccount.setOnClickListener(SecondaryClickListener(this))

                // focus the email input in 100ms
                mainHandler.postDelayed({
                    binding!!.etEmail.requestFocus()
                    binding!!.etEmail.text?.let {
                        binding!!.etEmail.setSelection(it.length)
                    }
                }, 100)

                // The keyboard is requested at once, while the focus move to etEmail is still
                // waiting on the handler.
                showKeyboard(requireActivity(), binding!!.etEmail)
            }
            is AuthEvent.ShowLoading -> {
                binding!!.ivBack.gone()
                binding!!.tvHeader.gone()
                binding!!.tvMessage.gone()
                binding!!.tiName.gone()
                binding!!.tiEmail.gone()
                binding!!.tiPassword.gone()
                binding!!.tvButton.gone()
                binding!!.tvDontHaveAnAccount.gone()
                // The loading layout hides every input and control, including the back arrow, so
                // the spinner is the only thing that can be used.
                binding!!.tvForgotPassword.invisible()
                binding!!.pbLoading.visible()
                binding!!.tvTerms.invisible()
                binding!!.toggleReceiveEmails.invisible()
                binding!!.toggleReceiveEmailsLabel.invisible()


                // Focus moves to the container before the keyboard is hidden, so no text field
                // keeps focus that could bring the keyboard back.
                binding!!.clContent.requestFocus()
                // activity?.let skips hiding the keyboard when the fragment is no longer attached,
                // where requireActivity would throw.
                activity?.let {
                    hideKeyboard(it, binding!!.clContent)
                }
            }
            is AuthEvent.ShowError -> {
                binding!!.tvHeader.gone()
                binding!!.tiEmail.invisible()
                binding!!.tiPassword.invisible()
                binding!!.tvDontHaveAnAccount.gone()
                binding!!.tvForgotPassword.invisible()
                binding!!.pbLoading.gone()
                // The message comes from the event, and the button below, labelled with
                // R.string.uh_okay, carries that same event.
                binding!!.tvMessage.text = event.message
                binding!!.tvMessage.visible()
                binding!!.tvButton.text = getString(R.string.uh_okay)
                binding!!.tvButton.visible()
                binding!!.tvTerms.invisible()

                // The button renders the event that the error carries as its next step.
                binding!!.tvButton.setOnClickListener(ItemClickListener(this, event))
            }
            // The profiling form's screen handles this one; the sign-up form never receives it.
            is AuthEvent.WebMarketingFormClose -> Unit
            is AuthEvent.Finish -> {
                binding!!.tvHeader.visible()
                binding!!.tvHeader.text = getText(R.string.butler_auth_create_account_header)
                binding!!.tvMessage.invisible()
                binding!!.tiName.visible()
                binding!!.tiEmail.visible()
                binding!!.tiPassword.visible()
                binding!!.tiPassword.hint = getString(R.string.butler_auth_create_password_hint)
                binding!!.tvButton.visible()
                binding!!.tvDontHaveAnAccount.visible()
                binding!!.tvDontHaveAnAccount.text = getString(R.string.butler_auth_create_account_has_account)
                binding!!.tvForgotPassword.invisible()
                binding!!.tvButton.text = getString(R.string.butler_auth_create_account_next)
                binding!!.tvTerms.visible()

                // the receive-emails toggle is only offered for SIM countries in the marketing list
                if (viewModel.telephonyManager.simCountryIso?.uppercase() in Country.displayMarketingCountries) {
                    binding!!.toggleReceiveEmails.visible()
                    binding!!.toggleReceiveEmailsLabel.visible()

                    // show the current receive-emails choice and flip it on each tap
                    var passwordTransformationInt: Int = if (viewModel.emailConsentApproved) {
                        R.drawable.im_list_user
                    } else {
                        R.drawable.im_list_home
                    }

                    binding!!.toggleReceiveEmails.setImageResource(passwordTransformationInt)
                    binding!!.toggleReceiveEmails.setOnClickListener {
                        // Each tap flips the drawable and the consent flag together. For example,
                        // consent true shows im_list_user, and one tap switches to im_list_home
                        // and sets consent to false.
                        if (passwordTransformationInt == R.drawable.im_list_user) {
                            passwordTransformationInt = R.drawable.im_list_home
                            viewModel.emailConsentApproved = false
                        } else {
                            passwordTransformationInt = R.drawable.im_list_user
                            viewModel.emailConsentApproved = true
                        }
                        binding!!.toggleReceiveEmails.setImageResource(passwordTransformationInt)
                    }
                } else {
                    // replaced with the paragraph with links inside
                    binding!!.tvTerms.text = getString(R.string.uber_online_ordering_account_creation_terms)

                    binding!!.toggleReceiveEmails.invisible()
                    binding!!.toggleReceiveEmailsLabel.invisible()

                    setupTermsLinks()
                }

                // In the create-account layout the main button submits the sign-up.
                binding!!.tvButton.setOnClickListener(SignUpClickListener(this))

                // Back to the login layout built by the GoBack branch.
                binding!!.tvDontHaveAnAccount.setOnClickListener(TertiaryClickListener(this))


                // With an e-mail passed in, the address is prefilled and focus goes to the
                // password field. Otherwise focus starts at the name field. In both cases the
                // keyboard is shown at once and focus follows 100 ms later.
                if (signUpEmail != null) {
                    binding!!.etEmail.setText(signUpEmail)
                    // focus on password edit text in 100ms
                    mainHandler.postDelayed({
                        binding!!.etPassword.requestFocus()
                    }, 100)
                    showKeyboard(requireActivity(), binding!!.etPassword)
                } else {
                    // focus name edit text in 100ms
                    mainHandler.postDelayed({
                        binding!!.etName.requestFocus()
                    }, 100)
                    showKeyboard(requireActivity(), binding!!.etName)
                }

                // The event is logged every time this layout renders, including a return to it
                // from the login layout.
                logEvent("sign_up", AnalyticsHelper, false)
            }
        }
    }

    private fun updateUnderlineColors() {
        // Setting NONE sends the uiState collector to its else branch. That hides the loader, even
        // if a validation was in progress when the user typed.
        viewModel.mutableUiState.update { PhoneVerificationUiState.NONE }
        val emailUnderline = binding!!.emailUnderline
        val passwordUnderline = binding!!.passwordUnderline
        val nameUnderline = binding!!.nameUnderline

        // clear the error texts
        binding!!.tiEmail.error = ""
        binding!!.tiPassword.error = ""
        binding!!.tiName.error = ""

        val tealPrimaryBackground = ContextCompat.getColor(requireContext(), R.color.viewer_interactive_primary_background)
        val secondaryColor = ContextCompat.getColor(requireContext(), R.color.viewer_primary_background)

        // changes the underline color for both focus and unfocus
        if (binding!!.etEmail.isFocused) {
            emailUnderline.setBackgroundColor(tealPrimaryBackground)
        } else {
            emailUnderline.setBackgroundColor(secondaryColor)
        }

        if (binding!!.etPassword.isFocused) {
            passwordUnderline.setBackgroundColor(tealPrimaryBackground)
        } else {
            passwordUnderline.setBackgroundColor(secondaryColor)
        }

        if (binding!!.etName.isFocused) {
            nameUnderline.setBackgroundColor(tealPrimaryBackground)
        } else {
            nameUnderline.setBackgroundColor(secondaryColor)
        }
    }
}
