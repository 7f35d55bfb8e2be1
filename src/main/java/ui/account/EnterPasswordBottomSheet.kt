/*
 * Builds a bottom sheet with a single password field. onCreateView inflates the layout, checks
 * that every required child view exists and builds a CompactInputBinding from three of them.
 * onViewCreated then wires the field, the icon and the label to listeners and focuses the field
 * after a short delay. viewModel and binding are public, so PasswordCheckCoroutine can read the
 * entered text and show an error after a submit.
 */
package ui.account

import co.selnenia.blisskeyboard.R

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

import app.binding.CompactInputBinding
import app.postmessage.BannerClickListener
import app.sheet.BottomSheetFragment

class EnterPasswordBottomSheet : BottomSheetFragment() {
    /**
     * activityViewModels returns the AccountViewModel scoped to the host activity, shared with
     * other fragments of that activity.
     */
    val viewModel: AccountViewModel by activityViewModels()

    /**
     * Stays null until onCreateView finds all required views; onViewCreated asserts it is set.
     */
    var binding: CompactInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(2131558435, container, false)
        // Each nested lookup checks one required view. The first missing one's ID becomes
        // resourceId and falls through to the exception, so the message names that view. Only the
        // image view, edit text and okay text go into the binding; the others are just verified.
        val resourceId = if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362012) == null) {
            2131362012
        } else {
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.inputPasswordClear)
            if (imageView == null) {
                R.id.inputPasswordClear
            } else {
                val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
                if (nestedScrollView == null) {
                    R.id.scrollView
                } else {
                    val editText = ViewBindings.findChildViewById<EditText>(view, R.id.tiName)
                    if (editText == null) {
                        R.id.tiName
                    } else {
                        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textButtonOkay)
                        if (textView == null) {
                            R.id.textButtonOkay
                        } else {
                            val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                            if (textView2 == null) {
                                R.id.subtitle
                            } else if (ViewBindings.findChildViewById<TextView>(view, R.id.title) == null) {
                                R.id.title
                            } else {
                                this.binding = CompactInputBinding(
                                    view as FrameLayout,
                                    imageView,
                                    editText,
                                    textView
                                )
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(
                    resourceId
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView having returned normally, which only happens after binding
        // is assigned.
        val currentBinding = binding!!
        // Typing clears any error currently shown on the field.
        currentBinding.input.addTextChangedListener(ErrorClearingTextWatcher(currentBinding))
        currentBinding.icon.setOnClickListener(BannerClickListener(this, 1))
        currentBinding.label.setOnClickListener(PasswordSubmitListener(currentBinding, this))
        // The focus runnable is posted to the main looper with a 150 ms delay, so it runs after
        // this method returns rather than during view creation.
        Handler(Looper.getMainLooper()).postDelayed(FocusPasswordRunnable(currentBinding, this), 150)
    }

}
