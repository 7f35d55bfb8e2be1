/*
 * Holds the state of MediaRepositoryImpl.putFileToFirebaseAsync between suspensions: the
 * repository, the file name, the upload task, the last result and the resume label. invokeSuspend
 * stores the result, marks the label and calls the static method again. It passes the outer
 * repository first, then nulls, false and this object.
 */
package app.media;

import com.google.firebase.storage.UploadTask;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m="putFileToFirebaseAsync", c="co.selnenia.blisskeyboard.data.repository.media.MediaRepositoryImpl", l={0x210}, f="MediaRepositoryImpl.kt")
public final class PutFileContinuation extends ContinuationImpl {

    public final MediaRepositoryImpl outer;

    public MediaRepositoryImpl repository;
    public String fileName;
    public UploadTask uploadTask;
    public Object result;
    public int label;

    public PutFileContinuation(MediaRepositoryImpl mediaRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.outer = mediaRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The set sign bit marks a resume, so the saved fields are used instead of the placeholder
        // arguments.
        this.label |= 0x80000000;
        return MediaRepositoryImpl.putFileToFirebaseAsync(this.outer, null, null, null, null, false, this);
    }
}
