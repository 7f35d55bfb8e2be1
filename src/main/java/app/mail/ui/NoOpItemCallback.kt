package app.mail.ui

import Y5.FolderItemState

/**
 * Does nothing. The renderer remembers one instance for image cards, so the argument stays stable
 * across recompositions.
 */
class NoOpItemCallback : (FolderItemState) -> Unit {
    override fun invoke(it: FolderItemState) {}
}
