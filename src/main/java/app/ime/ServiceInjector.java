/*
 * Injection entry point that takes a BoardsInputMethodService instance.
 */
package app.ime;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

public interface ServiceInjector {
    void inject(BoardsInputMethodService service);
}
