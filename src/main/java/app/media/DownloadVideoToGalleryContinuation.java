/*
 * Holds the state of MediaRepositoryImpl.downloadVideoFileToGalley between suspensions: the
 * repository, the last result and the resume label. invokeSuspend stores the result, marks the
 * label and calls that method again with this object and four null arguments.
 */
package app.media;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m="downloadVideoFileToGalley", c="co.selnenia.blisskeyboard.data.repository.media.MediaRepositoryImpl", l={0x438}, f="MediaRepositoryImpl.kt")
public final class DownloadVideoToGalleryContinuation extends ContinuationImpl {

    public final MediaRepositoryImpl outer;

    public MediaRepositoryImpl repository;
    public Object result;
    public int label;

    public DownloadVideoToGalleryContinuation(MediaRepositoryImpl mediaRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.outer = mediaRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The set sign bit marks a resume, so the saved fields are used instead of the null
        // arguments.
        this.label |= 0x80000000;
        return this.outer.downloadVideoFileToGalley(null, null, null, null, this);
    }
}
