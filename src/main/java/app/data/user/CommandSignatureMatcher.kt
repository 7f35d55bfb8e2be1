package app.data.user

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

internal class CommandSignatureMatcher : Continuation<Boolean, Unit>, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {

    /**
     * The task and its result are ignored; nothing runs on completion.
     */
    override fun then(task: Task<Boolean>) {

    }

    // Accepts the ids "COMM" and "MLLT"; when majorVersion is 2 the last character is not checked
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) || (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))
    }
}
