/*
 * Holds the suspension state of sendAcademyProgress on repository. When the coroutine resumes,
 * invokeSuspend saves the result, flags label and calls sendAcademyProgress again with this
 * object, so that method can carry on from the stored label.
 */
package academy.repository;


import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.academy.AcademyRepositoryImpl", f = "AcademyRepositoryImpl.kt", l = 18, m = "sendAcademyProgress")
public final class AcademyProgressContinuation extends ContinuationImpl {
    public int label;
    public final AcademyProgressUploader repository;
    public Object result;

    public AcademyProgressContinuation(AcademyProgressUploader academyProgressUploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = academyProgressUploader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, while the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return repository.sendAcademyProgress(null, this);
    }
}
