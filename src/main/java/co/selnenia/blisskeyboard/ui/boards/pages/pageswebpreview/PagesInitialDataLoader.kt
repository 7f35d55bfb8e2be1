/*
 * Exposes one JavaScript-callable load method that returns the JSON string given at construction,
 * unchanged.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import android.webkit.JavascriptInterface

class PagesInitialDataLoader(private val initialJson: String) {

    @JavascriptInterface
    fun load(): String {
        return initialJson
    }
}
