/*
 * Wraps the static WebPagesRepository.getFirestore() call as a no-argument Kotlin function,
 * returning its value on each invoke.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview;

import kotlin.jvm.functions.Function0;

public final class WebPagesSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return WebPagesRepository.getFirestore();
    }
}
