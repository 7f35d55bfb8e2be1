/*
 * Builds a key from the current text in a MutableState and a fixed suffix: the bare suffix when
 * the text is empty, otherwise KeyBuilder.build of the text, an underscore and the suffix.
 */
package app.text2;

import util.KeyBuilder;


import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class PrefixedStringProvider implements Function0 {

    public final String suffix;
    public final MutableState state;

    public PrefixedStringProvider(MutableState state, String suffix) {
        this.suffix = suffix;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        State currentState = state;
        // A state value that is not a String throws ClassCastException, and a null value throws
        // NullPointerException.
        int length = ((String) currentState.getValue()).length();
        String suffix = this.suffix;

        // An empty state returns the bare suffix, so build never gets an empty first part.
        if (length == 0) {
            return suffix;
        }

        return KeyBuilder.build((String) currentState.getValue(), "_", suffix);
    }
}
