/*
 * Captures every argument of FileUploadKeysKt.UploadKeyContent so the call can be replayed later
 * with a fresh Composer. invoke derives the changed value from the captured flags rather than from
 * the value it is passed, then forwards the ten captured values in constructor order.
 */
package app.keyboard.folder;

import co.selnenia.blisskeyboard.data.models.content.FileUploadState;

import androidx.compose.ui.Modifier;

import app.content.adapter.FolderItemState;
import clips.ClipInfoState;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileUploadActionLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final float spacing;
    public final ClipInfoState uploader;
    public final FileUploadState uploadState;
    public final float elevation;
    public final Function1 onSelect;
    public final Function1 onRetry;
    public final Function1 onRemove;
    public final Function0 onDismiss;
    /**
     * Changed bits from the first call. They are reused on every replay, and invoke does not read
     * its own changedArg.
     */
    public final int flags;

    public FileUploadActionLambda(Modifier modifier, FolderItemState state, float spacing, ClipInfoState clipInfoState, FileUploadState fileUploadState, float elevation, Function1 onSelect, Function1 onRetry, Function1 onRemove, Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.uploader = clipInfoState;
        this.uploadState = fileUploadState;
        this.elevation = elevation;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onRemove = onRemove;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // The lowest bit is forced on before updateChangedFlags runs. For example, flags 0x10
        // becomes 0x11, and an odd value such as 0x11 is left as it is.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        FileUploadKeysKt.UploadKeyContent(this.modifier, this.state, this.spacing, this.uploader, this.uploadState, this.elevation, this.onSelect, this.onRetry, this.onRemove, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
