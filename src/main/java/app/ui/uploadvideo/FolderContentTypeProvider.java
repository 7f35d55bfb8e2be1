package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.data.models.content.ContentType;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity;

import kotlin.jvm.functions.Function0;

public final class FolderContentTypeProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Returns a list whose only element is FOLDER, on every call.
        int defaultFlag = VideoPlayerActivity.DEFAULT_FLAG;
        return kotlin.collections.CollectionsKt.listOf(ContentType.FOLDER);
    }
}
