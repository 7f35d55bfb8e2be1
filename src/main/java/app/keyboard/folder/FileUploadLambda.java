/*
 * Replays FileUploadKeysKt.UploadKeyPreview with the captured uploader, upload state, folder item
 * state and spacing, passing the Composer given to invoke. The changed value comes from the
 * constant 1, so nothing captured feeds into it.
 */
package app.keyboard.folder;

import co.selnenia.blisskeyboard.data.models.content.FileUploadState;

import app.content.adapter.FolderItemState;
import clips.ClipInfoState;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FileUploadLambda implements Function2 {
    public final ClipInfoState uploader;
    public final FileUploadState uploadState;
    public final FolderItemState state;
    public final float spacing;

    public FileUploadLambda(ClipInfoState clipInfoState, FileUploadState fileUploadState, FolderItemState folderItemState, float spacing, int changed) {
        this.uploader = clipInfoState;
        this.uploadState = fileUploadState;
        this.state = folderItemState;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // Unlike the lambdas that keep flagsA, this one always starts from 1, so every replay
        // passes the same changed value.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        FileUploadKeysKt.UploadKeyPreview(this.uploader, this.uploadState, this.state, this.spacing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
