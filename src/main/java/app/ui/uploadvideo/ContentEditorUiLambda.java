/*
 * Reruns VideoPlayerContent on the captured VideoPreviewFragment, held in a field named viewModel,
 * with the modifier, both flag ints and the Context. changedBits gets its lowest bit set through
 * updateChangedFlags, so 4 becomes 5. firstFlags and secondFlags go through unchanged, in
 * constructor order. The second invoke argument must be a non-null Integer whose value is unused.
 */
package app.ui.uploadvideo;

import android.content.Context;
import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentEditorUiLambda implements Function2 {
    public final VideoPreviewFragment viewModel;
    public final Modifier modifier;
    public final int firstFlags;
    public final int secondFlags;
    public final Context context;
    public final int changedBits;

    public ContentEditorUiLambda(VideoPreviewFragment videoPreviewFragment, Modifier modifier, int i, int i2, Context context, int i3) {
        this.viewModel = videoPreviewFragment;
        this.modifier = modifier;
        this.firstFlags = i;
        this.secondFlags = i2;
        this.context = context;
        this.changedBits = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedBits | 1);
        this.viewModel.VideoPlayerContent(this.modifier, this.firstFlags, this.secondFlags, this.context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
