// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

@DebugMetadata(c = "co.selnenia.blisskeyboard.common.ui.theme.TextsKt\$TrailingClearIcon\$1\$1\$1", f = "Texts.kt", l = [], m = "invokeSuspend")
internal class ClearIconAction(val focusRequester: FocusRequester, completion: Continuation<in ClearIconAction>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each run gets a fresh instance that shares the same focusRequester.
        return ClearIconAction(focusRequester, completion as Continuation<in ClearIconAction>) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The first argument must be a CoroutineScope, or the cast throws. It is not otherwise used.
        return (create(value as CoroutineScope, completion as Continuation<*>) as ClearIconAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // A failed result is rethrown, so focusRequester.requestFocus() runs only after success.
        result.getOrThrow()
        focusRequester.requestFocus()
        return Unit
    }
}
