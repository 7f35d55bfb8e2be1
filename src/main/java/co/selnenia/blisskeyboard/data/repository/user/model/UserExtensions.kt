/*
 * Answers what a User may do from its plan limits, features and activations and its usage counts;
 * missing limits and counts are read as zero.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

import common.isTrue

const val UNLIMITED_USAGE_IDENTIFIER = Integer.MAX_VALUE

fun User.isUnlimitedBoardsAvailable() : Boolean {
    return plan?.limits?.boardLimit ?: 0 == UNLIMITED_USAGE_IDENTIFIER
}

fun User.activeBoardsLimitReached() : Boolean {
    // Both sides fall back to 0 before comparing, so a user with no limit set always counts as
    // having reached it; a limit of 5 with 5 boards is also reached.
    return plan?.limits?.boardLimit ?: 0 <= usage?.boards ?: 0
}

fun User.isSubscribed() : Boolean {
    plan?.activations?.let {activations ->
        for (activation in activations) {
            if (activation?.isSubscribed() == true){
                return true
            }
        }
    }
    return false
}

fun User.isFormEnabled() : Boolean {
    return plan?.features?.forms.isTrue()
}

fun User.isAdvancedFormEnabled() : Boolean {
    return plan?.features?.advancedForms.isTrue()
}

fun User.isDownloadVideosAvailable() : Boolean {
    return plan?.features?.downloadVideos.isTrue()
}

fun User.copyActionBlocked(): Boolean {
    // A null flag counts as blocked, the same as false.
    return plan?.features?.copyReceivedContent != true
}
