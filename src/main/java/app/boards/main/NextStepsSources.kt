package app.boards.main

import app.boards.BoardData2
import app.boards.ui2.BoardNavigationFragment
import app.install.ExternalAppStateProvider
import app.install.PackageInstallChecker
import co.selnenia.blisskeyboard.BoardsApp
import java.util.Locale

// What defineNextSteps (DefineNextSteps.kt) reads to pick home's next-step cards.

/** Whether this app's keyboard is enabled in the system settings. */
object KeyboardEnabledState {
    fun isEnabled(): Boolean = BoardNavigationFragment.isKeyboardEnabled()
}

val MainViewModel.keyboardEnabledStateProvider: KeyboardEnabledState
    get() = KeyboardEnabledState

/** Which of the messaging apps the keyboard is used in are installed. */
val MainViewModel.externalAppInstalledStateProvider: ExternalAppStateProvider
    get() = PackageInstallChecker(BoardsApp.appContext)

/** The onboarding video step shows until the user dismisses it. */
fun MainViewModel.hasMediaItems(): Boolean = !prefsRepository.isNextStepsOnboardingVideoDismissed(currentUserId)

/**
 * The teams step is for users in the countries and languages that the remote config's teams CTA
 * names (an empty list names all).
 */
fun MainViewModel.isEligibleForMarketing(): Boolean {
    val cta = configRepository.getBoardsForTeamCtaData()
    val locale = Locale.getDefault()
    val countryMatches = cta.country.isEmpty() ||
        cta.country.any { it.equals(locale.country, true) || it.equals(locale.isO3Country, true) }
    val languageMatches = cta.language.isEmpty() || cta.language.any { it.equals(locale.language, true) }
    return countryMatches && languageMatches
}

/** The desktop step shows until the user dismisses it or has opened the desktop screen. */
fun MainViewModel.isWebPaymentAllowed(): Boolean =
    !prefsRepository.isNextStepsDesktopDismissed() && !prefsRepository.isBoardsDesktopOpened()

/** The boards the keyboard shows: the activated ones. */
fun MainViewModel.getActiveBoards(): List<BoardData2> = primaryBoards()
