/*
 * Contract for an object that performs injection into a given RootActivity.
 */
package app.root;

import co.selnenia.blisskeyboard.ui.RootActivity;

public interface RootActivityInjector {
    void inject(RootActivity rootActivity);
}
