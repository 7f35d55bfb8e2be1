package app.boards.main

import prefs.PrefsRepository

/**
 * Per-user state of the home pages education banner, read from the pages education records in
 * the prefs under the user's key.
 */
class PagesBannerTracker(private val prefs: PrefsRepository) {
    /** The user has been shown the pages education at least once. */
    fun isTracked(key: String?): Boolean = prefs.getPagesEducationDialogShownCount(key) > 0

    /** The user finished (closed) the pages education. */
    fun isDismissed(key: String?): Boolean = prefs.isPagesEducationDialogFinished(key)
}
