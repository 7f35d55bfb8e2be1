/*
 * Fetches a node's parent lazily, on each invocation.
 */
package nested.scroll

class ParentNodeProvider(private val node: NestedScrollNode) :
    Function0<NestedScrollNode?> {
    override fun invoke(): NestedScrollNode? = node.parentNode()
}
