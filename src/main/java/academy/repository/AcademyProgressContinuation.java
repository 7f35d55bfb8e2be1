package academy.repository;

import If.c_2;
import If.e_2;

import org.jetbrains.annotations.NotNull;

@e_2(c = "co.selnenia.blisskeyboard.data.repository.academy.AcademyRepositoryImpl", f = "AcademyRepositoryImpl.kt", l = 18, m = "sendAcademyProgress")
public final class AcademyProgressContinuation extends c_2 {
    public int label;
    public final AcademyProgressUploader repository;
    public Object result;

    public AcademyProgressContinuation(AcademyProgressUploader acudemyProgressUploader, c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = acudemyProgressUploader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation as resumed. The re-entered
        // sendAcademyProgress then continues from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return repository.sendAcademyProgress(null, this);
    }
}
