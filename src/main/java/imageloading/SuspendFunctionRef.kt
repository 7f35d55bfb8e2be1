/*
 * Suspending lambda that returns the result of the bridge's sizeResolver.getSize.
 */
package imageloading

class SuspendFunctionRef(private val suspend_global_youparam: ComposableBridge) 
: suspend () -> Any? {
        override suspend fun invoke(): Any? = suspend_global_youparam.sizeResolver.getSize()
}
