/*
 * A supplier whose result depends on its tag. Tag 0 returns Unit and does nothing else, while any
 * other tag returns a new one-element set holding ContentType.VOICE.
 */
package app.dropdown;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentTypeAction implements Function0 {
    public final int $tag;

    public ContentTypeAction(int i) {
        this.$tag = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                return Unit.INSTANCE;
            default:
                return SetsKt.setOf(ContentType.VOICE);
        }
    }
}
