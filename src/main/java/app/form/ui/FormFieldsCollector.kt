// SuspendLambda, CoroutineSingletons and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.ui


import androidx.compose.ui.focus.FocusManager
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend body that waits for tap gestures on the form screen.
internal class FormFieldsCollector(
    val formState: FocusManager,
    completion: Continuation<in FormFieldsCollector>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * label is the resume point: 0 before the first run and 1 once the call on the scope has
     * started. Any other value throws IllegalStateException.
     */
    var label: Int = 0
    var receiver: Any? = null

    /**
     * Each invoke works on a fresh copy carrying the given receiver, so label and receiver are
     * never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = FormFieldsCollector(formState, completion as Continuation<in FormFieldsCollector>)
        collector.receiver = value
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a B0.I_2 and p2 a Continuation. The run starts with a success result.
        return (create(p1 as B0.I_2, p2 as Continuation<*>) as FormFieldsCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = receiver as B0.I_2
                // label is set before the call, so a later resume after COROUTINE_SUSPENDED enters
                // branch 1 and only rethrows a failure.
                label = 1
                if (A.j0_2.d(scope, null, null, TapGestureLambda(formState, 0), this, 7) === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
