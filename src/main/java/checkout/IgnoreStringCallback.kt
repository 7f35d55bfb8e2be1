/*
 * A no-op string callback that discards every value it receives.
 */
package checkout

internal class IgnoreStringCallback : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: String) = Unit
}
