package app.contenteditor

import app.timing.ViewUtils
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.util.Collections
import java.util.HashMap

// switcher 0 focuses the title field; any other value writes marked metadata to the store.
class DeferredEditorRunnable : Runnable{

    val fields: Any
    val switcher: Int

    constructor(fields: Any, switcher: Int) : super() {
        this.fields = fields
        this.switcher = switcher
    }


    override fun run() {
        when (switcher) {
            0 -> {
                val fragment = fields as FolderEditFragment
                // The caret moves to the end of the existing title before the keyboard opens.
                fragment.binding!!.etTitle.setSelection(fragment.binding!!.etTitle.length())
                fragment.activity?.let { ViewUtils.showKeyboard(it, fragment.binding!!.etTitle) }
                return
            }
            else -> {
                val pendingWrite = fields as UserMetadata.a_2
                pendingWrite.b.`set`(null)
                val copyCurrentCustomKeysLocked: Map<String, String>?
                synchronized(pendingWrite) {
                    copyCurrentCustomKeysLocked =
                        if (pendingWrite.a.isMarked) {
                            val customKeys = pendingWrite.a.getReference()
                            val keys = synchronized(customKeys) {
                                // Copied under the map's own lock and wrapped read-only, so the
                                // store gets a snapshot.
                                Collections.unmodifiableMap(HashMap(customKeys.a))
                            }
                            pendingWrite.a.`set`(pendingWrite.a.getReference(), false)
                            keys
                        } else {
                            null
                        }
                }
                // Nothing is written when the mark was already clear. The write runs outside the
                // lock.
                if (copyCurrentCustomKeysLocked != null) {
                    pendingWrite.`this$0`.metaDataStore
                        .h(pendingWrite.`this$0`.sessionIdentifier, copyCurrentCustomKeysLocked, pendingWrite.c)
                }
                return
            }
        }
    }
}
