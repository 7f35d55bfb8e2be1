/*
 * One-shot share events; the only case carries prepared share data.
 */
package app.calvoria

sealed class ShareEvent {
    data class ShowShareDialog(val shareData: String) : ShareEvent()
}
