package app.telrilix.ui

import app.sharing.NewMemberEmailData

internal class ListEventWrapper(
    val emails: List<NewMemberEmailData>,
    private val onEvent: (BoardAccessEvent) -> Unit
) : Function1<String, Unit> {
    /**
     * The incoming string is ignored. The emails captured at construction are sent.
     */
    override operator fun invoke(it: String) {
        val event = BoardAccessEvent.AddEmailsEvent(this.emails)
        onEvent(event)
    }
}
