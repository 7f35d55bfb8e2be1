/*
 * Parameterless "keyboard_installed" event; every construction uses that one fixed name.
 */
package app.analytics2;

public final class KeyboardInstalledEvent extends AnalyticsEvent {
    public KeyboardInstalledEvent() {
        super("keyboard_installed");
    }
}
