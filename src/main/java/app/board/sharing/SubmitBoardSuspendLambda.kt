/*
 * Adapts MembersViewModel.submit to a two-argument coroutine body: invoke starts submit directly
 * on the given continuation, with no dispatcher hop, and returns its result or the suspended
 * marker.
 */
package app.board.sharing

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The coroutine body that PermissionToggleAction launches: submits [state]'s members. */
class SubmitBoardSuspendLambda(
    private val state: ShareBoardPageState,
    private val viewModel: MembersViewModel,
    private val permission: BoardAccessPermission,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Runs with the state snapshot and permission fixed at construction, not the view model's
     * current state.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.submit(state, permission) }.startCoroutineUninterceptedOrReturn(continuation)
}
