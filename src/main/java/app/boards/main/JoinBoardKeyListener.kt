/*
 * Fragment-result listener that reads a join key from the bundle and runs JoinBoardCoroutine when
 * the key is present.
 */
package app.boards.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class JoinBoardKeyListener(
    private val host: MainFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        val key = bundle.getString("join_board_key")
        // A bundle without the key makes the result a no-op.
        if (key != null) {
            val viewModel = host.mainViewModel
            // viewModelScope ties the join to the view model's lifetime rather than the
            // fragment's.
            viewModel.viewModelScope.launch { JoinBoardCoroutine(viewModel, key)() }
        }
    }
}
