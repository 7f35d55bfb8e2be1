package academy

import app.reorder.DragInfo

internal class DelegatingFunction2(private val target: Function2<*, *, *>) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(from: Any?, to: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fn = target as Function2<Int, Int, Unit>
        // Both arguments must be DragInfo, or a ClassCastException is thrown. For example,
        // position 3 reaches the target as 2.
        val fromInfo = from as DragInfo
        val toInfo = to as DragInfo
        // Both positions are shifted down by one before delegating
        fn.invoke(fromInfo.position - 1, toInfo.position - 1)
    }
}
