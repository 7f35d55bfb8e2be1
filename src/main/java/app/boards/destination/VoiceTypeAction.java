/*
 * Kind 0 returns a one-element set holding ContentType.VOICE, built fresh on each call. Any other
 * kind does nothing and returns Unit. Both paths go through the same invoke entry point.
 */
package app.boards.destination;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceTypeAction implements Function0 {
    public final int kind;

    public VoiceTypeAction(int kind) {
        this.kind = kind;
    }

    @Override
    final public Object invoke() {
        switch (kind) {
            case 0:
                return invoke0();
            default:
                return invoke1();
        }
    }

    final private Object invoke1() {
        return Unit.INSTANCE;
    }

    final private Object invoke0() {
        return SetsKt.setOf(ContentType.VOICE);
    }
}
