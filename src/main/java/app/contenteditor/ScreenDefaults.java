package app.contenteditor;

/**
 * Holds two int constants, both zero, named as defaults for kind and style.
 */
public final class ScreenDefaults {
    public static final int defaultKind = 0;
    public static final int defaultStyle = 0;
}
