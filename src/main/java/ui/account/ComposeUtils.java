/*
 * Calls three methods on the given object in fixed order and returns the last call's result.
 */
package ui.account;

import W.r_2;

public final class ComposeUtils {
    public static Object runComposable(r_2 composerImpl, int functionKey) {
        composerImpl.T(false);
        composerImpl.J(functionKey);
        return composerImpl.v();
    }
}
