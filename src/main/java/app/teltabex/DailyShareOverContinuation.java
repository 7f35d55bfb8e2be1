package app.teltabex;

/**
 * The fragment component type that HiltBoardFragmentY casts its component to on attach before a
 * WelcomeScreenFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface DailyShareOverContinuation {
}
