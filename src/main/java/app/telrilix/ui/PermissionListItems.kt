/*
 * Holds the 20 dp spacers used above and below the permissions list.
 */
package app.telrilix.ui

internal object PermissionListItems {
    val permissionHeader = SpacerItemStart
    val permissionFooter = SpacerItemEnd
}
