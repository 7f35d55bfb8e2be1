/*
 * Each call returns a value chosen by kind: kind 0 yields Unit, and any other kind yields a list
 * holding FOLDER then PAGE.
 */
package app.form.ui;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentTypeListSupplier implements Function0 {
    public final int kind;

    public ContentTypeListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 returns Unit rather than a list, so callers must not treat every result as a
            // List.
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                ContentType[] types = new ContentType[]{ContentType.FOLDER, ContentType.PAGE};
                return CollectionsKt.listOf(types);
            }
        }
    }
}
