package app.boards.desktop;

/**
 * The fragment component type that HiltDesktopFragment casts its component to on attach; it sets
 * the BoardsDesktopFragment's injected prefsRepository.
 */
public interface FragmentInjector {
    void injectPrefsIntoMedia(BoardsDesktopFragment fragment);
}
