/*
 * Wraps screen identifiers as typed constants: each subclass stores its string in the final value
 * field, which is set once by the shared constructor.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public abstract class ScreenName {
    public final @NotNull String value;

    /**
     * Does no checking, so a subclass can be built with any string.
     */
    public ScreenName(String name) {
        this.value = name;
    }

    public static final class DestinationPickerScreen extends ScreenName {
        public static final @NotNull DestinationPickerScreen destinationPicker = new DestinationPickerScreen("destination_picker");

        public DestinationPickerScreen(String name) {
            super(name);
        }
    }

    /**
     * Typed as the base class and created when ScreenName itself is initialised, whereas the other
     * constants are held in their own nested classes.
     */
    public static final @NotNull ScreenName CREATE = new CreateScreen("create");

    public static final class CreateScreen extends ScreenName {
        public CreateScreen(String name) {
            super(name);
        }
    }

    public static final class HomeScreen extends ScreenName {
        public static final @NotNull HomeScreen home = new HomeScreen("home");

        public HomeScreen(String name) {
            super(name);
        }
    }


}
