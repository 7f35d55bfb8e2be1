package app.pages

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After the link-sent progress has shown for a moment, replaces it with the link-sent notice. */
class DelayedFlagEffect(
    private val progressVisible: MutableState<Boolean>,
    private val noticeVisible: MutableState<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        progressVisible.value = false
        noticeVisible.value = true
    }
}
