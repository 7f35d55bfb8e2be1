/*
 * Composes a new message for a board, or edits an existing one. onCreateView reads the
 * PostMessageBoardInfo argument, starts loading the board and its attachments in the view model,
 * and pre-fills the title and text inputs. It also records those starting values in title, text
 * and selectedFolderIds, so confirmDiscard can later tell whether the user changed anything.
 * onViewCreated builds the attachment list, the message-limit banner and the toolbar action, whose
 * label and icon depend on freeMessageCount. Back presses and the toolbar arrow both go through
 * confirmDiscard, and the binding is only set between onCreateView and onDestroyView.
 */
package app.postmessage

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import app.binding.ScrollComposeBinding
import app.boards.ui2.IntegerListener
import app.boards.ui2.BoardView
import app.remoteconfig.ConfigRepository
import app.data.user.UserRepository
import app.timing.ViewUtils
import app.util.parseBooleanOrDefault
import analytics2.CrashLogger2
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import javax.inject.Inject

class PostMessageFragment : HiltBaseFragment<BoardView>() {

    @Inject lateinit var eventTracker: ConfigRepository
    @Inject lateinit var messageRepository: UserRepository

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! in this class throws if
     * it is reached while no view exists.
     */
    internal var binding: ScrollComposeBinding? = null

    @get:JvmName("getViewModel")
    internal val viewModel: PostMessageViewModel by viewModels()

    /**
     * The text, title and attachment ids the form started with; confirmDiscard compares the live
     * inputs against these three values.
     */
    private var text: String = ""
    private var title: String = ""
    /**
     * Null ids are stored as "", matching the mapping in confirmDiscard, so the two lists compare
     * equal when the attachments are unchanged; the list stays empty when no board ids arrive.
     */
    private var selectedFolderIds: List<String?> = listOf()
    internal var postMessageData: PostMessageBoardInfo? = null
    /**
     * Kept so onResume can remove the previous callback before adding a new one, which stops
     * callbacks piling up on repeated resumes.
     */
    private var backCallback: OnBackPressedCallback? = null

    /** Runs the delayed post on the main thread. */
    internal val draftState: Handler by lazy { MainHandlerProvider().invoke() as Handler }

    /** The signed-in user, read once. */
    @JvmField internal val lazyOwnerState = lazy(CurrentUserSupplier(this))

    private val isFromBoard by lazy(BoardAccessEvent(this))

    /** The plan's message limit, or null without a user, plan or limit. */
    @JvmField internal val lazyBannerLimit = lazy(MessageLimitProvider(this))

    /**
     * A null result means no limit applies, and the banner is then hidden.
     */
    private val messageLimit: Int? get() = lazyBannerLimit.value as Int?

    /** The messages the user has posted so far. */
    @JvmField internal val lazyTitleState = lazy(MessageCountProvider(this))

    private val lazyFreeMessagesLeft = lazy(RemainingMessagesProvider(this))

    /**
     * Cast to a non-null Int, unlike messageLimit, so the provider must always yield a number.
     */
    val freeMessagesLeft: Int get() = lazyFreeMessagesLeft.value as Int

    fun freeMessageCount(): Int = freeMessagesLeft

    /**
     * One watcher is shared by both inputs, so any edit re-checks whether the action button is
     * enabled.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
            updateSendEnabled()
        }
    }


    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // Registering under the same key replaces the earlier listener, so calling this again on
        // each view recreation does not duplicate it.
        setFragmentResultListener("ON_DIALOG_CLOSED_RESULT_KEY", AddNameDismissedListener(this))
        setFragmentResultListener("ON_NAME_ENTERED_RESULT_KEY", AddNameSavedListener(this))
        val viewGroup = inflater.inflate(R.layout.content_post_edit_message, container, false)
        val view = viewGroup

        val binding = ScrollComposeBinding.bind(view)
        this.binding = binding
        // Without this argument both ids are null, nothing is loaded, and the inputs are not
        // pre-filled.
        postMessageData = getArguments()?.getParcelable("post_message_data_key")
        val boardOwnerId = postMessageData?.boardOwnerId
        val boardId = postMessageData?.boardId

        if (boardOwnerId != null && boardId != null) {
            val attachments = postMessageData?.attachments
            // Attachments with a null id are recorded as "".
            selectedFolderIds = attachments?.map { it.id ?: "" } ?: emptyList()

            viewModel.loadBoard(boardOwnerId, boardId, attachments)
        }

        // A non-blank value is copied in only when the field is still empty; otherwise the
        // snapshot stays "" and the text already in the field is kept.
        if (!postMessageData?.messageTitle.isNullOrBlank() && binding.secondInput.text.isEmpty()) {
            title = postMessageData?.messageTitle.orEmpty()
            binding.secondInput.setText(title)
        }

        if (!postMessageData?.messageText.isNullOrBlank() && binding.firstInput.text.isEmpty()) {
            text = postMessageData?.messageText.orEmpty()
            binding.firstInput.setText(text)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmDiscard()
            }
        }
        backCallback = callback
        // Tied to viewLifecycleOwner, so the callback is also dropped when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        // The attached items, with their remove buttons; it also keeps the attach button's limit.
        binding.composeView.setContent {
            ChatContentComposable(this).invoke(currentComposer, 0)
        }
        // Attach results arrive under this key while this view exists.
        setFragmentResultListener("request_key_attach_content", AttachmentsResultListener(this))

        binding.container.setOnClickListener(BannerClickListener(this, 0))

        binding.titleText.setOnClickListener(AttachContentClickListener(this))

        // The banner is shown only while a finite message limit applies
        val limit = messageLimit
        // Int.MAX_VALUE counts as unlimited. With a limit of 5 and 2 free messages left, the
        // banner shows bg_banner with messageWarningBg text; with 0 left it shows a
        // messageWarningBg background with white text.
        if (limit != null && limit != Int.MAX_VALUE) {
            ViewUtils.show(binding.container)
            ViewUtils.show(binding.divider)
            val bgId = if (freeMessageCount() > 0) R.color.bg_banner else R.color.messageWarningBg
            val fgId = if (freeMessageCount() > 0) R.color.messageWarningBg else R.color.white
            val bgColor = ContextCompat.getColor(requireContext(), bgId)
            val fgColor = ContextCompat.getColor(requireContext(), fgId)
            binding.container.setBackgroundColor(bgColor)
            binding.labelOne.setTextColor(fgColor)
            binding.labelTwo.setTextColor(fgColor)
            // SRC_IN replaces the drawable's own colors with fgColor, keeping only its shape.
            for (drawable in binding.labelTwo.compoundDrawablesRelative) {
                drawable?.colorFilter = PorterDuffColorFilter(fgColor, PorterDuff.Mode.SRC_IN)
            }

            // The count picks the plural form and is also formatted into the string.
            val full = getResources().getQuantityString(
                R.plurals.postMessageHeaderPurchase,
                freeMessageCount(),
                freeMessageCount()
            )
            val spannable = SpannableString(full)
            // Bolds the first place where the count's digits appear, for example "3" in a sentence
            // built for 3. If the formatted text lacks those digits, nothing is bolded and the
            // mismatch is logged.
            val istart = full.indexOf(freeMessageCount().toString(), 0)
            if (istart >= 0) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    istart,
                    istart + freeMessageCount().toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val tag = "SPAN issue @ showUpdatesTrialBanner"
                val msg = tag + " start = " + istart
                CrashLogger2.log(msg)
            }

            binding.labelOne.text = spannable
            // The event name records whether the user saw the free banner or the over-limit
            // banner.
            PostMessageViewModel.logEvent(
                if (freeMessageCount() > 0) "app_messages_free_banner_view" else "app_messages_over_banner_view"
            )
        } else {
            ViewUtils.hide(binding.container)
            ViewUtils.hide(binding.divider)
        }

        binding.firstInput.addTextChangedListener(textWatcher)
        binding.secondInput.addTextChangedListener(textWatcher)
        // The watcher fires only on later edits, and the setText calls in onCreateView ran before
        // it was attached, so the initial state is computed here.
        updateSendEnabled()


        // With free messages left, the action reads Update when an existing messageId is present
        // and Send otherwise. At zero or below it reads Purchase and shows a sparkle icon tinted
        // messageWarningBg.
        if (freeMessageCount() > 0) {
            val messageFilled = !postMessageData?.messageId.isNullOrBlank()
            actionView.text = if (messageFilled) {
                getString(R.string.postMessageActionUpdate)
            } else {
                getString(R.string.actionSend)
            }
            // Clears any icon left from the purchase state.
            actionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            actionView.text = getString(R.string.actionPurchase)
            actionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sparkle, 0, 0, 0)
            val bgColor = ContextCompat.getColor(requireContext(), R.color.messageWarningBg)
            for (drawable in actionView.compoundDrawables) {
                drawable?.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
            }
        }

        binding.firstInput.hint = getString(R.string.postMessageNameHint)
        actionView.setOnClickListener(AddNameClickListener(this))
        binding.buttonThree.text = postMessageData?.boardEmoji
        binding.buttonTwo.text = postMessageData?.boardTitle
        // Falls back to the "self" label when the argument has no senderName.
        binding.buttonOne.text = postMessageData?.senderName ?: getString(R.string.postMessageSelf)

        // Focuses the title input, secondInput, and opens the keyboard.
        activity?.let { ViewUtils.showKeyboard(it, binding.secondInput) }

        val logoDrawable = ResourcesCompat.getDrawable(
            BoardsApp.appContext.resources,
            R.drawable.ic_arrow_backward,
            null
        )
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = logoDrawable

        // The navigation arrow goes through the same unsaved-changes check as the system back
        // button.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            this@PostMessageFragment.confirmDiscard()
        }
    }

    /**
     * Looked up through the toolbar on every access, so it needs a created view; requireView
     * throws otherwise.
     */
    val actionView: TextView
        get() = requireView().findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.actionTextView)

    /**
     * If both inputs and the attachment id list still equal the starting snapshot, this calls the
     * router's onValueChanged with null and shows no dialog. Otherwise it hides the keyboard and
     * asks the user whether to discard, using the listeners attached to the dialog's two buttons.
     */
    fun confirmDiscard() {
        if (text == binding!!.firstInput.text.toString() && title == binding!!.secondInput.text.toString() && selectedFolderIds == viewModel.attachmentItems().map { it.id ?: "" }) {
            (router as IntegerListener).onValueChanged(null)
        } else {
            val dialog = MaterialDialog(activity as Context)
            activity?.let { ViewUtils.hideKeyboard(it, null) }
            dialog.title(R.string.alertPostDiscard, null)
            dialog.message(R.string.alertPostDiscardDetails)
            dialog.positiveButton(R.string.alertActionDiscard, click = DismissAndPopListener(this))
            dialog.negativeButton(R.string.alertActionCancel, click = DismissDialogListener())
            dialog.onShow(TintDialogListener())
            dialog.show()
        }
    }

    /**
     * Sends the current input text, not the snapshot, and takes the ids and messageId from the
     * arguments.
     */
    fun submitPost() {
        viewModel.submitPost(
            boardOwnerId = postMessageData?.boardOwnerId,
            boardId = postMessageData?.boardId,
            title = binding!!.secondInput.text.toString(),
            text = binding!!.firstInput.text.toString(),
            messageId = postMessageData?.messageId,
            isFromBoard = postMessageData?.isFromBoard.parseBooleanOrDefault()
        )
        // The success result and the back navigation happen as soon as viewModel.submitPost
        // returns, without checking any outcome.
        setFragmentResult("request_key_post_message_success", Bundle.EMPTY)
        router.navigateBack(null)
    }

    /**
     * The action is enabled when either trimmed input is non-empty. For example, a title of "  "
     * with empty text leaves it disabled and in secondaryText color.
     */
    fun updateSendEnabled() {
        val binding = binding!!
        val enabled = binding.secondInput.text.trim().isNotEmpty() ||
                binding.firstInput.text.trim().isNotEmpty()
        actionView.isEnabled = enabled
        val colorRes = if (enabled) R.color.bright_blue else R.color.secondaryText
        actionView.setTextColor(ResourcesCompat.getColor(
            resources, colorRes, context?.theme
        ))
    }
}
