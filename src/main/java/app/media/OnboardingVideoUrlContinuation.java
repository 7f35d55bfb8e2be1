/*
 * Holds the state of MediaRepositoryImpl.getOnboardingVideoUrl between suspensions, with two
 * repository slots, the last result and the resume label. invokeSuspend stores the result, marks
 * the label and calls getOnboardingVideoUrl again with a null name and this object.
 */
package app.media;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m="getOnboardingVideoUrl", c="co.selnenia.blisskeyboard.data.repository.media.MediaRepositoryImpl", l={0x444}, f="MediaRepositoryImpl.kt")
public final class OnboardingVideoUrlContinuation extends ContinuationImpl {

    public final MediaRepositoryImpl outer;

    public MediaRepositoryImpl repository;
    public MediaRepositoryImpl otherRepository;
    public Object result;
    public int label;

    public OnboardingVideoUrlContinuation(MediaRepositoryImpl mediaRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.outer = mediaRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The set sign bit marks a resume, so the saved fields are used instead of the null name.
        this.label |= 0x80000000;
        return this.outer.getOnboardingVideoUrl(null, this);
    }
}
