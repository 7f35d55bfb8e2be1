/*
 * Exposes the 10 dp spacer item for use by list builders.
 */
package app.telrilix.ui

internal object SmallSpacerItems {
    val smallSpacerItem = SmallSpacerItem
}
