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
import Cf.m_2
import Cf.n_2
import androidx.fragment.app.FragmentKt

/** Bottom sheet with an [EditText] where the user enters a name. */
class AddNameDialogFragment : BottomSheetFragment() {
  val accountType: m_2<StartedFrom> = n_2.b(StartedFromProvider(this))
  val initialName: m_2<String?> = n_2.b(ArgumentReader(this, 0))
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
    mBinding.tiName.run {
      // Prefill happens only when started from ACCOUNT. The cursor goes to the end so typing
      // appends to the given name.
      if (accountType.value == StartedFrom.ACCOUNT) {
        ViewUtils.hide(mBinding.tvText)
        initialName.value?.let {
          setText(it)
          setSelection(it.length)
        }
      }
      // Any edit clears the field's error shown after a failed submit.
      this.addTextChangedListener(ErrorClearWatcher(mBinding))
    }
    mBinding.icon.setOnClickListener(DialogButtonListener(this, 0))
    mBinding.label.setOnClickListener(NameSubmitListener(mBinding, this))
    // The hint changes only for a non-empty initial name. Null or empty keeps the layout's text.
    initialName.value?.let {
      if (it.isNotEmpty()) {
        mBinding.hint.setText(getString(R.string.name_dialog_hint_message))
      }
    }
    // Posted to the main looper with a 150 ms delay, so focus and keyboard are requested after
    // onViewCreated returns.
    Handler(Looper.getMainLooper()).postDelayed(DeferredAction(0, this, mBinding), 150.toLong())
  }

  /**
   * Sends the same empty closing result as the close icon, then closes.
   */
  override fun onCancel(dialog: DialogInterface) {
    val bundle = Bundle.EMPTY
    FragmentKt.b(bundle, this, "ON_DIALOG_CLOSED_RESULT_KEY")
    O()
  }

  class ErrorClearWatcher(private val binding: SearchFieldBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      // no-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      binding.tiName.error = null
    }

    override fun afterTextChanged(s: Editable) {
      // no-op
    }
  }
}
