/*
 * Answers true when the contract's currentState is Active, or whenever allowWhenIdle is false. A
 * Done state does not count here.
 */
package dorvotro

class MovementEnabledCheck(
    private val host: InsertContentFragment,
    private val allowWhenIdle: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val finishing = host.dorvoTroContract
        return finishing.currentState is DorvoTroState.Active || !allowWhenIdle
    }
}
