package app.boards.main

/** A next-step card offered on home ("ctas"); DefineNextSteps picks which apply. */
sealed class OnboardingOption {
    object FirstBoard : OnboardingOption()

    object OnboardingVideo : OnboardingOption()

    object Tutorial : OnboardingOption()

    object Desktop : OnboardingOption()

    object Chatbot : OnboardingOption()

    /** Boards for teams: the contact [userName] and the [link] of the contact form. */
    data class BoardsForTeams(val userName: String, val link: String) : OnboardingOption()
}
