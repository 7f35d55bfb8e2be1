package app.ui.uploadvideo;

import analytics2.AnalyticsHelper;
import app.analytics2.VideoPlayEvent;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel;
import W.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPlayerAction implements Function0 {
    public final w0_2 modeState;
    public final AddUploadVideoViewModel viewModel;

    public OpenPlayerAction(AddUploadVideoViewModel addUploadVideoViewModel, w0_2 mutableState) {
        this.viewModel = addUploadVideoViewModel;
        this.modeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If the helper instance is null, this throws NullPointerException before anything is
        // logged.
        AnalyticsHelper.instance.getClass();
        FolderItem folderItem = this.viewModel.getSelection().selectedItem;
        // When nothing is selected, the event carries a null id. The event is logged before the
        // mode switches to PLAYER.
        AnalyticsHelper.logAnalyticsEvent(new VideoPlayEvent("content_edit", folderItem != null ? folderItem.getId() : null), false);
        this.modeState.setValue(ContentMode.PLAYER);
        return Unit.INSTANCE;
    }
}
