/*
 * Models where a campaign leads: nowhere, or to a given link.
 */
package app.monetization

sealed class DestinationType {
    object Empty : DestinationType()
    class Link(val link: String) : DestinationType()
}
