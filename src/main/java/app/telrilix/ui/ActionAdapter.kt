/*
 * Adapts a no-argument action into a PermissionActions callback, ignoring the argument.
 */
package app.telrilix.ui

internal class ActionAdapter(
    private val action: () -> Unit
) : Function1<PermissionActions, Unit> {
    override operator fun invoke(it: PermissionActions) {
        action()
    }
}
