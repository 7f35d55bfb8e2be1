/*
 * Predicate that is true for a LinkData whose id equals mediaId.
 */
package app.teltabex

import app.firstboard.LinkData

class LinkIdMatcher(
    private val mediaId: String
) : (LinkData) -> Boolean {
    override fun invoke(linkData: LinkData): Boolean {
        return linkData.id == mediaId
    }
}
