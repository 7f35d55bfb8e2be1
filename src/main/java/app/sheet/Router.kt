package app.sheet

/**
 * What a screen's router is: the parent fragment or the activity that a [BaseRouterFragment]
 * hands its navigation to. Each kind of screen declares its own router interface over this one.
 */
interface Router
