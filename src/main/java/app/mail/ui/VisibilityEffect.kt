/*
 * Disposable-effect body: when it enters composition it sets shown to true, then returns a
 * JobRestartHandler built from show, shown and the coroutine scope as its disposal result.
 */
package app.mail.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class VisibilityEffect(
        private val shown: MutableState<Boolean>,
        private val show: MutableState<Boolean>,
        private val visibility: CoroutineScope,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposable: DisposableEffectScope): DisposableEffectResult {
        shown.value = true
        return JobRestartHandler(show, shown, visibility)
    }
}
