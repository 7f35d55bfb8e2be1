package app.data.user

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

internal class CommandSignatureMatcher : Continuation<Boolean, Unit>, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {

    /**
     * The task and its result are ignored; nothing runs on completion.
     */
    override fun then(task: Task<Boolean>) {

    }

    // Accepts the ids "COMM" and "MLLT"; when i1 is 2 the last character is not checked
    override fun evaluate(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return (i2 == 'C'.code && i3 == 'O'.code && i4 == 'M'.code && (i5 == 'M'.code || i1 == 2)) || (i2 == 'M'.code && i3 == 'L'.code && i4 == 'L'.code && (i5 == 'T'.code || i1 == 2))
    }
}
