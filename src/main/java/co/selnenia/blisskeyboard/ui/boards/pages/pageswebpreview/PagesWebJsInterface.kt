/*
 * A JavaScript bridge whose postMessage method receives string messages from the web page.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import android.webkit.JavascriptInterface

interface PagesWebJsInterface {
    @JavascriptInterface
    fun postMessage(value: String)
}
