/*
 * Supplies the content types FOLDER and PAGE as a fixed-size list built from a new array on every
 * call.
 */
package app.boards.destination;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

public final class ContentTypesAction implements Function0 {
    @Override
    final public Object invoke() {
        return ArraysKt.asList(new ContentType[] { ContentType.FOLDER, ContentType.PAGE });
    }
}
