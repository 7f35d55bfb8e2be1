/*
 * Calls T with newState, then J with generation, on impl, and returns x(fragment).
 */
package app.garrinor;

public final class CalvoRiaStateApplier {

    public static boolean applyState(W.r_2 impl, boolean newState, int generation, CalvoRiaFragment fragment) {
        impl.T(newState);
        impl.J(generation);
        return impl.x(fragment);
    }
}
