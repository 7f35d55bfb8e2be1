package ui.widgets

/** The animation a [FragmentNavigator] transaction plays. */
enum class FragmentTransition {
    SLIDE_RIGHT,
    SLIDE_RIGHT_REVERSE,
    FROM_RIGHT,
    FROM_LEFT_SLIDE,
    FROM_BOTTOM,
    FADE,
    NONE,
}
