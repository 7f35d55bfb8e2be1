package academy

import org.burnoutcrew.reorderable.ItemPosition

internal class DelegatingFunction2(private val target: Function2<*, *, *>) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(from: Any?, to: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fn = target as Function2<Int, Int, Unit>
        // Both arguments must be ItemPosition, or a ClassCastException is thrown. For example,
        // position 3 reaches the target as 2.
        val fromInfo = from as ItemPosition
        val toInfo = to as ItemPosition
        // Both positions are shifted down by one before delegating
        fn.invoke(fromInfo.index - 1, toInfo.index - 1)
    }
}
