/*
 * Supplies, each time it is invoked, a list of nine content types in a fixed order from TEXT to
 * UNSUPPORTED; FOLDER is not among them, and FolderTypeProvider covers it.
 */
package app.boards.ui2;


import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ContentTypesProvider implements Function0 {

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(new ContentType[]{
                ContentType.TEXT,
                ContentType.IMAGE,
                ContentType.LINK,
                ContentType.VIDEO,
                ContentType.HEADER,
                ContentType.VOICE,
                ContentType.VIDEO_UPLOAD,
                ContentType.PAGE,
                ContentType.UNSUPPORTED
        });
    }
}
