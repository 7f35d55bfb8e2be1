/*
 * Holds the suspended state of GarveTixImpl.loadFoldersWithShortcuts between resumptions: the last
 * result, a label and a coroutine field.
 */
package app.garvetix

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.O_2

@DebugMetadata(
    f = "GarveTixImpl.kt",
    l = [750],
    m = "loadFoldersWithShortcuts",
    c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl"
)
internal class LoadFoldersWithShortcutsContinuation(val service: GarveTixImpl, completion: kotlin.coroutines.Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var coroutine: O_2? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets only the sign bit of label and keeps its low bits, so a label of 1 becomes
        // 0x80000001, then re-enters the method with null arguments and this object.
        this.label = this.label or Int.MIN_VALUE
        return service.loadFoldersWithShortcuts(null, null as String?, this);

    }
}
