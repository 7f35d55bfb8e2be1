/*
 * A function whose argument and result depend on switcher. In mode 0 it takes a MaterialDialog,
 * dismisses it and shows the keyboard for the folder editor's title. In any other mode it takes a
 * Context and returns a new WebView, which it also stores as the academy fragment's webView.
 */
package app.contenteditor

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import academy.AcademyFragment
import com.afollestad.materialdialogs.MaterialDialog
import app.sheet.BaseFragment
import app.timing.ViewUtils

class DialogOrWebViewFunction(val fields: BaseFragment, val switcher: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (switcher) {
            0 -> {
                val fragment = fields as FolderEditFragment
                (p1 as MaterialDialog).dismiss()
                // The keyboard is only requested while the fragment still has an activity.
                fragment.activity?.let { ViewUtils.showKeyboard(it, fragment.binding!!.etTitle) }
                return Unit
            }
            else -> {
                val fragment = fields as AcademyFragment
                val webView = WebView(p1 as Context)
                // -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
                webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                fragment.webView = webView
                return webView
            }
        }
    }
}
