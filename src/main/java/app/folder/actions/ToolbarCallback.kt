package app.folder.actions

import app.sheet.BaseRouterFragment
import app.boards.ui2.IntegerListener
import app.ui.uploadvideo.ProgressUpdateLambda
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.component1
import com.google.firebase.storage.component2
import com.afollestad.materialdialogs.MaterialDialog

class ToolbarCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Kind 0 needs an MaterialDialog and a BaseRouterFragment target; any other kind needs a
     * TaskSnapshot and a ProgressUpdateLambda, and other types throw ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as MaterialDialog
                val fragment = target as BaseRouterFragment<*>
                it.dismiss()
                (fragment.router as IntegerListener).onValueChanged(null)
            }
            else -> {
                // Destructuring gives the bytes transferred, then the total byte count.
                val (uploaded, total) = p1 as UploadTask.TaskSnapshot
                val invoke = target as ProgressUpdateLambda
                invoke.invoke(total, uploaded)
            }
        }
    }
}
