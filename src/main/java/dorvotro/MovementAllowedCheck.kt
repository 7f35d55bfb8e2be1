/*
 * Answers true when the host's content behaviour is Active or Done, or whenever allowWhenIdle is
 * false. The behaviour may be queried twice.
 */
package dorvotro

class MovementAllowedCheck(
    private val host: InsertContentFragment,
    private val allowWhenIdle: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean =
        host.dorvoTroContract.currentContentBehaviour() is DorvoTroState.Active ||
            host.dorvoTroContract.currentContentBehaviour() is DorvoTroState.Done ||
            !allowWhenIdle
}
