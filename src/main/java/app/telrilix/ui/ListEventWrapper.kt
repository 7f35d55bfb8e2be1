/*
 * Ignores the incoming string and sends a Validate event carrying the stored email list.
 */
package app.telrilix.ui

import app.sharing.NewMemberEmailData

internal class ListEventWrapper(
    val emails: List<NewMemberEmailData>,
    private val onEvent: (AddMembersAction) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        val event = AddMembersAction.Validate(this.emails)
        onEvent(event)
    }
}
