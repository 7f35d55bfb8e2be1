/*
 * Logs a VideoPlayEvent first and then switches the captured mode state to ContentMode.PLAYER, so
 * the event is recorded even if a state observer fails.
 */
package app.ui.uploadvideo;

import analytics2.AnalyticsHelper;
import app.analytics2.VideoPlayEvent;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class OpenPlayerAction implements Function0 {
    public final MutableState modeState;
    public final AddUploadVideoViewModel viewModel;

    public OpenPlayerAction(AddUploadVideoViewModel addUploadVideoViewModel, MutableState mutableState) {
        this.viewModel = addUploadVideoViewModel;
        this.modeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsHelper.INSTANCE.getClass();
        FolderItem folderItem = this.viewModel.getSelection().selectedItem;
        // The event carries the fixed source "content_edit" and the selected item's id, or null
        // when no item is selected. The false flag is handed to logAnalyticsEvent unchanged.
        AnalyticsHelper.logAnalyticsEvent(new VideoPlayEvent("content_edit", folderItem != null ? folderItem.getId() : null), false);
        this.modeState.setValue(ContentMode.PLAYER);
        return Unit.INSTANCE;
    }
}
