/*
 * Bottom sheet that collects a name, prefilled with the current one when opened from the account.
 * showAddNameDialog stores the origin and current name as arguments; accountType and initialName
 * are lazy, so their providers run only on first access. onCreateView binds the layout, and
 * onViewCreated wires the listeners and then focuses the field after 150 ms. Cancelling or tapping
 * the icon sends an empty ON_DIALOG_CLOSED_RESULT_KEY result and dismisses the sheet.
 */
package app.namedialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.binding.SearchFieldBinding
import app.sheet.BottomSheetFragment
import app.timing.ViewUtils
import app.timing.logEvent
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

/** Bottom sheet with an [EditText] where the user enters a name. */
class AddNameDialogFragment : BottomSheetFragment() {
  val accountType: Lazy<StartedFrom?> = lazy(StartedFromProvider(this))
  val initialName: Lazy<Any?> = lazy(ArgumentReader(this, 0))
  /**
   * Set in onCreateView; the !! uses below depend on that having run first.
   */
  var binding: SearchFieldBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = inflater.inflate(R.layout.search_field, container, false)
    binding = SearchFieldBinding.bind(rootView)
    return binding!!.root
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    logEvent("app_popup_add_name_shown", AnalyticsHelper, false)
    val mBinding = binding!!
    mBinding.input.run {
      // Only an account origin hides the counter and fills in the current name, with the cursor
      // placed at its end.
      if (accountType.value == StartedFrom.ACCOUNT) {
        ViewUtils.hide(mBinding.counter)
        (initialName.value as String?)?.let {
          setText(it)
          setSelection(it.length)
        }
      }
      // Any edit clears an error shown on the input.
      this.addTextChangedListener(ErrorClearWatcher(mBinding))
    }
    // Kind 0 makes the icon close the sheet the same way as cancelling it.
    mBinding.icon.setOnClickListener(DialogButtonListener(this, 0))
    mBinding.label.setOnClickListener(NameSubmitListener(mBinding, this))
    (initialName.value as String?)?.let {
      // A non-empty initial name switches the hint text, whatever the origin.
      if (it.isNotEmpty()) {
        mBinding.hint.setText(getString(R.string.name_dialog_hint_message))
      }
    }
    // DeferredAction kind 0 focuses the input and shows the keyboard 150 ms later.
    Handler(Looper.getMainLooper()).postDelayed(DeferredAction(0, this, mBinding), 150.toLong())
  }

  /**
   * Listeners get an empty result before the sheet is dismissed.
   */
  override fun onCancel(dialog: DialogInterface) {
    val bundle = Bundle.EMPTY
    setFragmentResult("ON_DIALOG_CLOSED_RESULT_KEY", bundle)
    dismiss()
  }

  class ErrorClearWatcher(private val binding: SearchFieldBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      // no-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      binding.input.error = null
    }

    override fun afterTextChanged(s: Editable) {
      // no-op
    }
  }

  companion object {
    /** Shows the sheet, with the current name prefilled when it was opened from the account. */
    fun showAddNameDialog(fragmentManager: FragmentManager, startedFrom: StartedFrom, currentName: String?) {
      val fragment = AddNameDialogFragment()
      // A null current name is stored as null.
      fragment.arguments = Bundle().apply {
        putSerializable("STARTED_FROM_ARG", startedFrom)
        putString("CURRENT_NAME_ARG", currentName)
      }
      fragment.show(fragmentManager, "AddNameDialogFragment")
    }
  }
}
