/*
 * Reruns showContentScreen on the captured AddUploadVideoViewModel, passing the Composer and
 * updateChangedFlags(1). The constructor's int is not stored, so every instance calls with the
 * same flags. The second invoke argument must be a non-null Integer but is never read.
 */
package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AddVideoSetupLambda implements Function2 {
    public final AddUploadVideoViewModel viewModel;

    public AddVideoSetupLambda(AddUploadVideoViewModel addUploadVideoViewModel, int i) {
        this.viewModel = addUploadVideoViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        this.viewModel.showContentScreen(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
