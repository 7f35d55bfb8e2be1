/*
 * Injects the application object; BoardsAppBase calls it once, from onCreate.
 */
package app.di2;

import co.selnenia.blisskeyboard.BoardsApp;

public interface ApplicationInjector {
    void inject(BoardsApp boardsApp);
}
