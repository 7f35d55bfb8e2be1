/*
 * Builds a text-entry screen from InputFormBinding. onCreateView inflates and stores the binding,
 * and onViewCreated, which depends on that stored binding, sets up the labels, listeners and
 * starting emoji. A fragment result under the item-selected key goes to EmojiResultCallback, which
 * puts the picked emoji in place and refocuses the input. A lazily computed flag chooses the label
 * texts, and a delayed runnable on the main thread handles input focus. Dismissal logs an
 * analytics event first.
 */
package emojidialog

import co.selnenia.blisskeyboard.R

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import analytics2.AnalyticsHelper
import app.analytics2.BoardCreateScreenDismissEvent
import app.binding.InputFormBinding
import app.content.adapter.SwitchClickListener
import prefs.PrefsRepository
import app.ui.ViewClickHandler
import dagger.hilt.android.AndroidEntryPoint
import app.boards.handlers.KindedSupplier
import javax.inject.Inject
import ui.widgets.EmojiRotator

@AndroidEntryPoint
class EmojiDialogFragment : HiltFragment() {
    /* This DialogFragment shows an emoji (taken from the prefs, or from the emoji picker result)
       next to a text input, and keeps the counter text view updated with the number of
       characters entered out of 30.
     */
    @Inject
    lateinit var prefsRepository: PrefsRepository

    /**
     * Computed on first read by calling KindedSupplier(this, 1), then cached for the fragment's
     * lifetime; onViewCreated reads it to choose the label set.
     */
    @JvmField
    val enabledFlag: Lazy<Boolean> = lazy(KindedSupplier(this, 1) as () -> Boolean)

    /**
     * Null until onCreateView runs; onViewCreated and every listener it creates take their views
     * from this binding.
     */
    private var binding: InputFormBinding? = null

    /**
     * The analytics event is logged before super.onDismiss, so it is recorded before the base
     * dismissal handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        AnalyticsHelper.logEventLocal(BoardCreateScreenDismissEvent.boardCreateScreenDismiss)
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return InputFormBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if onCreateView has not stored a binding, so the two callbacks must run in that
        // order.
        val binding = binding!!

        val emojiTextView = binding.actionText
        val builtFromEmoji = binding.dialogTitle
        val actionButton = binding.actionButton
        val textInput = binding.input

        setFragmentResultListener(
            "ON_ITEM_SELECTED_REQUEST_KEY",
            EmojiResultCallback(binding, this)
        )

        // True selects the manifesto title, all-text hint and set button; false selects the
        // additional-characters title, its hint and the AI-prefix button.
        if (enabledFlag.value) {
            builtFromEmoji.setText(R.string.add_manifesto)
            textInput.setHint(R.string.enter_all_text_here)
            actionButton.setText(R.string.set)
        } else {
            builtFromEmoji.setText(R.string.add_additional_set_of_characters)
            textInput.setHint(R.string.enter_all_charactors_here)
            actionButton.setText(R.string.set_as_ai_prefix)
        }

        emojiTextView.text = EmojiRotator.nextEmoji(
            prefsRepository
        )

        textInput.addTextChangedListener(CounterWatcher(binding))

        binding.imageView.setOnClickListener(ClickHandler(this))

        emojiTextView.setOnClickListener(
            ViewClickHandler(
                this, 1
            )
        )

        actionButton.setOnClickListener(SwitchClickListener(1, this, binding))

        val handler = Handler(Looper.getMainLooper())
        // The focus handling runs 150 ms after this post rather than inside onViewCreated.
        handler.postDelayed(FocusRunnable(binding, this), 150)
    }

    internal class CounterWatcher(private val binding: InputFormBinding) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            /* Called whenever the text of this dialog's input changes.
             * It clears the input error and displays the number of
             * characters in the character count text view.
             */

            with(binding) {
                input.error = null
                // Typing five characters, for example, shows 5/30; the 30 is only displayed here
                // and is not enforced as a limit.
                wordCount.text = (charSequence?.length.toString() + "/" + 30)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }
}
