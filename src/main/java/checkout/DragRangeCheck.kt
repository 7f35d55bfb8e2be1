/*
 * True when the first position's index minus one lies in 0..maxIndex(); the second argument is
 * unused.
 */
package checkout

import org.burnoutcrew.reorderable.ItemPosition

class DragRangeCheck(private val maxIndex: Function0<Int>) : Function2<Any?, Any?, Any?> {
    override fun invoke(from: Any?, to: Any?): Any? =
        ((from as ItemPosition).index - 1) in 0..maxIndex().toInt()
}
