/*
 * Zero-argument callback whose behaviour depends on `kind`, with `target` cast to the type that
 * branch needs. Kind 0 clears a Boolean state. Kind 1 starts the form's authorization launch on a
 * FormFragment, or shows an error toast when there is no URL. Any other kind zeroes the trial
 * fields in MainFragment's view model, reports that the user is not in trial, and rebuilds the
 * boards list. The cast fails if `target` does not match `kind`.
 */
package app.boardmenu

import co.selnenia.blisskeyboard.R

import androidx.compose.runtime.MutableState
import android.widget.Toast
import app.boards.main.MainFragment
import app.form.ui.FormFragment
import app.form.presentation.CreateFormViewState
import analytics2.AnalyticsHelper
import app.boards.isPages
import app.boards.BoardData2
import java.util.ArrayList
import kotlinx.coroutines.flow.update

class ActionCallback(val target: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The generic argument is erased, so only the MutableState type is checked here.
                val state = target as MutableState<Boolean>
                state.value = false
            }

            1 -> {
                val fragment = target as FormFragment
                    // Loading is switched on before the URL is known, so the null branch must call
                    // stopLoading or the indicator stays on.
                    fragment.viewModel.setLoading(true)
                    val downloadLink =
                        (fragment.viewModel.uiState.value as CreateFormViewState).form.formSettings.googleAuthorizationUrl

                    if (downloadLink != null) {
                        fragment.resultLauncher.launch(downloadLink)
                    } else {
                        fragment.viewModel.stopLoading()
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.error_open_form,
                            Toast.LENGTH_LONG
                        ).show()
                    }
            }

            else -> {
                val fragment = target as MainFragment
                val viewModel = fragment.mainViewModel
                viewModel.branoZoState.update {
                    it.copy(
                        trialSecondsLeft = 0L,
                        expirationDays = 0,
                        expirationSeconds = 0
                    )
                }
                run {
                    // The analytics properties are set to match the zeroed trial fields written
                    // just above.
                    AnalyticsHelper.instance.setBranoZoProperties(
                        isInTrial = false,
                        days = null,
                        daysLeft = 0
                    )
                    val flow = viewModel.boardsState
                    val current = flow.value
                    // Presizes the new list to the current size when it is a Collection; for
                    // example, 3 boards gives ArrayList(3), and otherwise the size defaults to 10.
                    flow.value = (if (current is Collection<*>) current.size else 10).let { capacity ->
                        val output = ArrayList<BoardData2>(capacity)
                        val iterator = current.iterator()

                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            // Boards that fail isPages are copied as inactive, while isPages
                            // boards keep their flag; for example, [A pages active, B other
                            // active] becomes [A active, B inactive].
                            val activated = if (item.isPages) item.activated else false
                            output.add(item.copy(activated = activated))
                        }
                        output
                    }
                }
            }
        }
    }

}
