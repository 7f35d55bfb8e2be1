package app.boards.main

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import java.util.Locale

/**
 * Rebuilds the next-step options in a fixed order: video, teams, chatbot, tutorial, desktop. The
 * list order is the order shown.
 */
suspend fun MainViewModel.defineNextSteps() {
	// The next-step cards are the view model's sharedBoardsState (the list home shows at its end).
	val folderListState = sharedBoardsState
	val folders = mutableListOf<OnboardingOption>()

	if (hasMediaItems()) {
		folders.add(OnboardingOption.OnboardingVideo)
	}

	// if onboarding isn't completed yet and the user is eligible, add the teams suggestion
	if (!prefsRepository.isNextStepsBoardsForTeamsDismissed(currentUserId) && isEligibleForMarketing()) {
		val contactEmail = userRepository.getPhoneNumber() ?: ""
		var contactUrl = BoardsApp.appContext.getString(R.string.boards_for_teams_contact_lead_url)
		if (userRepository.getPhoneNumber().orEmpty().isNotEmpty()) {
			// The trailing "&" separates this from the email parameter appended next.
			contactUrl += "name=${userRepository.getPhoneNumber().orEmpty()}&"
		}
		val country = Locale.getDefault().isO3Country
		val email = firebaseAuth.currentUser?.email
		val phone = firebaseAuth.currentUser?.phoneNumber
		// Email and country are always added, giving e.g. "...name=N&email=E&country=USA&phone=P".
		// Country is the three-letter code of the default locale.
		contactUrl += "email=$email&country=$country"
		if (!phone.isNullOrEmpty()) {
			contactUrl += "&phone=$phone"
		}

		folders.add(OnboardingOption.BoardsForTeams(contactEmail, contactUrl))
	}

	// if the chatbot step wasn't dismissed, the keyboard is enabled and an external app is installed, show the chatbot suggestion.

	if (!prefsRepository.isNextStepsChatbotDismissed() &&
		keyboardEnabledStateProvider.isEnabled() &&
		(
				externalAppInstalledStateProvider.isWhatsAppInstalled() ||
						externalAppInstalledStateProvider.isMessengerInstalled() ||
						externalAppInstalledStateProvider.isTelegramInstalled()
				) &&
		getActiveBoards().isNotEmpty()
	) {
		folders.add(OnboardingOption.Chatbot)
	}

	if (!prefsRepository.isNextStepsTutorialDismissed()) {
		folders.add(OnboardingOption.Tutorial)
	}

	if (isWebPaymentAllowed()) {
		folders.add(OnboardingOption.Desktop)
	}

	folderListState.value = folders

	// send the next steps to analytics if they've changed.
	if (folderListState.value.isNotEmpty() && folderListState.value != pendingFolders) {
		// A copy, so the next call compares against this snapshot. An empty list is never logged
		// and leaves the snapshot unchanged.
		pendingFolders = folderListState.value.toMutableList()

		val tags: MutableMap<String, String> = mutableMapOf()
		// All five keys are always sent as "true" or "false".
		tags["boards_for_teams"] = folderListState.value.any { it is OnboardingOption.BoardsForTeams }.toString()
		tags["tls_video"] = folderListState.value.any { it is OnboardingOption.OnboardingVideo }.toString()
		tags["tutorials"] = folderListState.value.any { it is OnboardingOption.Tutorial }.toString()
		tags["desktop"] = folderListState.value.any { it is OnboardingOption.Desktop }.toString()
		tags["send_to_chatbot"] = folderListState.value.any { it is OnboardingOption.Chatbot }.toString()
		AnalyticsHelper.logEvent(MappedEvent("app_home_ctas_loaded", tags), false)
	}
}
