/*
 * Holds the state of MediaRepositoryImpl.downloadFile between suspensions: the repository, the
 * file name, the last result and the resume label. invokeSuspend stores the result, marks the
 * label and calls downloadFile again with this object and null arguments.
 */
package app.media;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m="downloadFile", c="co.selnenia.blisskeyboard.data.repository.media.MediaRepositoryImpl", l={0x41f}, f="MediaRepositoryImpl.kt")
public final class DownloadFileContinuation extends ContinuationImpl {

    public final MediaRepositoryImpl outer;

    public MediaRepositoryImpl repository;
    public String fileName;
    public Object result;
    public int label;

    public DownloadFileContinuation(MediaRepositoryImpl mediaRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.outer = mediaRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The set sign bit tells downloadFile that this continuation is being resumed, so it uses
        // these saved fields rather than the null arguments.
        this.label |= 0x80000000;
        return this.outer.downloadFile(null, null, null, null, this);
    }
}
