package app.contenteditor

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import co.selnenia.blisskeyboard.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.Utils
import java.util.concurrent.CountDownLatch

// Serves both as the editor's toolbar listener and as a task continuation over a CountDownLatch.
class ToolbarMenuClickListener(val fields: Any?) : Toolbar.OnMenuItemClickListener, Continuation<Any?, Any?> {
    /**
     * Here fields must be a FolderEditFragment. An instance built around a CountDownLatch fails
     * this cast.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = fields as FolderEditFragment
        when (item?.itemId) {
            R.id.action_discard -> {
                // Discard checks emailInput, not nameInput. On acceptance it enters edit mode
                // instead of saving.
                if (fragment.normalizeLink(fragment.binding!!.emailInput.getText()?.toString())) {
                    fragment.enterEditMode()
                } else {
                    fragment.showDiscardDialog()
                }
                return true
            }

            R.id.action_save -> {
                if (fragment.normalizeLink(fragment.binding!!.nameInput.getText()?.toString())) {
                    fragment.saveFolder()
                } else {
                    fragment.showDiscardDialog()
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Only valid when fields is a CountDownLatch. The menu path cannot be used on such an
     * instance.
     */
    override fun then(task: Task<Any?>): Any? {
        return Utils.a(fields as CountDownLatch, task)
    }
}
