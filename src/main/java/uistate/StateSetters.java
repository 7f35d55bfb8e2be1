package uistate;

import androidx.compose.runtime.MutableState;

/**
 * Setters for the Compose states that the Java actions close or open.
 */
public final class StateSetters {
    private StateSetters() {
    }

    /** Sets a boolean state, such as a dialog's shown flag. */
    public static void setBoolean(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }
}
