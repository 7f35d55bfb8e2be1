package app.chatbot

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Posted 500 ms after the simulator screen resumes: runs the view model's resume step
 * (fragmentResumeCoroutine) in its scope.
 */
class ResumeRunnable(private val fragment: SimulatorFragment) : Runnable {
    override fun run() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { fragmentResumeCoroutine(viewModel) }
    }
}
