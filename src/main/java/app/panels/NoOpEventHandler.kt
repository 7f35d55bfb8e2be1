/*
 * Ignores every folder state it is given; it can stand in where a callback is required.
 */
package app.panels

import app.content.adapter.FolderItemState

object NoOpEventHandler : (FolderItemState) -> Unit {
    override fun invoke(state: FolderItemState) {}
}
