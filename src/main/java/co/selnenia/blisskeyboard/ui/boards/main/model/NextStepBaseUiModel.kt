/*
 * Models onboarding next-step entries as a sealed hierarchy, each keyed by an OnboardingOption;
 * video and step entries carry icon and title resources, and team entries carry a user name and
 * link.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.boards.main.OnboardingOption

sealed class NextStepBaseUiModel(open val type: OnboardingOption) {

    data class OnboardingVideoUiModel(
        override val type: OnboardingOption,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
    ) : NextStepBaseUiModel(type)

    /**
     * Unlike the sibling models, type is a var here, so it can be reassigned after construction.
     */
    data class NextStepUiModel(
        override var type: OnboardingOption,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @StringRes val description: Int,
    ) : NextStepBaseUiModel(type)

    data class BoardsForTeamUiModel(
        override val type: OnboardingOption,
        val userName: String,
        val link: String,
    ) : NextStepBaseUiModel(type)

}
