/*
 * Exposes four top-level lazy list item lambdas through one object.
 */
package app.boards.main

object HomeComposables {
    val inAppMessageSlot = InAppMessageItem
    val spacer32Slot = Spacer32Item
    val titleTextSlot = TitleTextItem
    val spacer50Slot = Spacer50Item
}
