package app.intro;

/**
 * Both BaseIntroFragment onAttach overloads inject through this interface; the fragment
 * component implements it.
 */
public interface IntroFragmentInjector {
    void inject(final WelcomeFragment fragment);
}
