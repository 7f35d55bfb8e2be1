package app.auth

import java.util.LinkedHashMap

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent

/**
 * Stores the answers of the marketing profiling form and logs one analytics event per
 * answer, then closes the form, telling whether an onboarding video exists for the
 * chosen user type.
 */
internal suspend fun AuthViewModel.marketingWebFormCompleted(answers: LinkedHashMap<String, String>) {
    events.value = AuthEvent.ShowLoading
    userRepository.setPersonalLinks(LinkedHashMap<String, Any>(answers))

    // One event per answer, named from the question id, e.g. "q3" gives "app_profiling_q_q3".
    answers.entries.forEach { (questionId, answer) ->
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                "app_profiling_q_$questionId",
                LinkedHashMap<String, String>().apply { put("answer", answer) },
            ),
            false,
        )

        // An answer must equal a keyword exactly, ignoring case. An answer that only contains a
        // keyword does not count.
        val teamLeadKeywords = listOf("direct sales", "network marketing", "multi-level marketing")
        if (teamLeadKeywords.any { answer.equals(it, ignoreCase = true) }) {
            AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_answered_team_lead"), true)
        }

        if (questionId == "profiling_rank") {
            AnalyticsHelper.setUserProperty2(questionId, answer)
        }
    }

    // The onboarding opens only when the "userTypeV1" answer maps to a non-empty video URL.
    val shouldOpenOnboarding = mediaRepository.getOnboardingVideoUrl(answers["userTypeV1"]).isNotEmpty()
    events.value = AuthEvent.WebMarketingFormClose(shouldOpenOnboarding)
}
