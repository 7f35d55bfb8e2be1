/*
 * Supplies a one-element list holding only ContentType.FOLDER each time it is invoked.
 */
package app.boards.ui2;

import kotlin.collections.CollectionsKt;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.jvm.functions.Function0;

public final class FolderTypeProvider implements Function0 {

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(ContentType.FOLDER);
    }
}
