/*
 * Returns a list of nine content types in a fixed order on each call; FOLDER is not among them.
 */
package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.data.models.content.ContentType;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity;

import kotlin.jvm.functions.Function0;

public final class ContentTypesProvider implements Function0 {
    @Override
    public final Object invoke() {
        int defaultFlag = VideoPlayerActivity.DEFAULT_FLAG;
        // listOf is given a new array on every call, so separate calls never share one backing
        // array.
        return kotlin.collections.CollectionsKt.listOf(new ContentType[]{ContentType.TEXT, ContentType.IMAGE, ContentType.LINK, ContentType.VIDEO, ContentType.HEADER, ContentType.VOICE, ContentType.VIDEO_UPLOAD, ContentType.PAGE, ContentType.UNSUPPORTED});
    }
}
