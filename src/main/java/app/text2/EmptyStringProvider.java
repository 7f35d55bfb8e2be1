/*
 * Default-value factory that returns the empty string on each invoke.
 */
package app.text2;

import kotlin.jvm.functions.Function0;

public final class EmptyStringProvider implements Function0 {

    @Override
    public final Object invoke() {
        return "";
    }
}
