/*
 * Full-screen update prompt on a white background. It logs a view event when shown, routes taps on
 * its text through RouterClickListener, and finishes the host activity on back press. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package app.updatepopup

import analytics2.AnalyticsHelper
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.sheet.BaseRouterFragment
import app.auth.RouterClickListener
import app.binding.SingleTextBinding
import app.boards.ui2.BoardView
import app.timing.logEvent

class UpdatePopupFragment : BaseRouterFragment<BoardView>() {
    private var binding: SingleTextBinding? = null

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SingleTextBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.setBackgroundColor(Color.WHITE)

        logEvent("app_update_popup_view", AnalyticsHelper, false)

        // Safe to assert non-null here because onCreateView has just set it and onDestroyView has
        // not yet run.
        val binding = this.binding!!

        binding.text.setOnClickListener(RouterClickListener(this, 1))

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again each time the view is created.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }
}
