package app.form.ui

// Suspend body that waits for tap gestures on the form screen.
class FormFieldsCollector(
    val formState: n0.l_2,
    completion: Gf.c_2<in FormFieldsCollector>?,
) : If.j_2(2, completion as Gf.c_2<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * label 0 means not started and 1 means the gesture wait was entered; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0
    var receiver: Any? = null

    override fun create(value: Any?, completion: Gf.c_2<*>): Gf.c_2<Unit> {
        // The new instance gets only formState and the receiver, so its label starts again at 0.
        val collector = FormFieldsCollector(formState, completion as Gf.c_2<in FormFieldsCollector>)
        collector.receiver = value
        return collector as Gf.c_2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as B0.I_2, p2 as Gf.c_2<*>) as FormFieldsCollector).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = Hf.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Cf.t_2.b(result)
                val scope = receiver as B0.I_2
                // label is set before the call, so resuming after suspension lands in the second
                // branch.
                label = 1
                if (A.j0_2.d(scope, null, null, TapGestureLambda(formState, 0), this, 7) === suspended) {
                    return suspended
                }
            }
            1 -> {
                Cf.t_2.b(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
