/*
 * One-argument Kotlin function that casts its input to String and returns
 * PagesWebPreviewKt.ignoreString of it; a non-String argument throws ClassCastException.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview;

import kotlin.jvm.functions.Function1;

public final class WebPreviewStringMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return PagesWebPreviewKt.ignoreString((String) value);
    }
}
