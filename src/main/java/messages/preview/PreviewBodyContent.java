package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.messages2.MessagePresentationModel;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/** Recompose lambda that calls MessagePreview again with the same arguments. */
public final class PreviewBodyContent implements Function2 {
    public final MessagePreviewFragment fragment;
    public final MessagePresentationModel item;
    /**
     * The flag is fixed at construction, unlike PreviewContent, which reads it from state on each
     * render.
     */
    public final boolean flag;

    public PreviewBodyContent(MessagePreviewFragment previewPresenter, MessagePresentationModel item, boolean flag, int index) {
        this.fragment = previewPresenter;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming value is only cast. The flags passed on always come from ChangedFlagsUtil.updateChangedFlags(1).
        int composeFlags = ChangedFlagsUtil.updateChangedFlags(1);
        this.fragment.MessagePreview(this.item, this.flag, composer, composeFlags);
        return Unit.INSTANCE;
    }
}
