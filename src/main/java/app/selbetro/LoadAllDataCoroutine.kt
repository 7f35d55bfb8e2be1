/*
 * Loads board metadata, refreshes the member list, then writes the join-link settings and
 * membership into page state in one atomic update.
 */
package app.selbetro

import app.quota.ActionSpec

suspend fun ShareBoardMethodViewModel.loadAllData() {
    val state = pageState.value

    // find meta data
    contentSource = contentRepository.getBoards().firstOrNull { board ->
        board.boardId == state.boardId
    }

    checkPremiumBannerVisibility()

    refreshMembers()

    // If page state changes between read and compareAndSet, the loop runs the fetch again and
    // rebuilds newState from the fresh state.
    do {
        val oldState = pageState.value
        val joinViaLinkEnabled = userRepository.getJoinBoardViaLinkEnabled(
            boardOwnerId = state.boardOwnerId,
            boardId = state.boardId
        )

        // The landing page counts as enabled when either flag is on: false and true gives true.
        val disableJoinViaLink = !isLandingPageEnabled && !joinViaLinkEnabled
        // The action result is cast to Boolean, so a result of any other type throws
        // ClassCastException.
        val isMember = executeAction(ActionSpec.AddEditors) as Boolean

        val newState = oldState.copy(
            allowJoiningLinks = joinViaLinkEnabled,
            showProgressBar = false,
            currentPageInitialized = true,
            isLandingPageEnabled = !disableJoinViaLink,
            lookedIntoIsMember = isMember,
        )

    }  while( !pageState.compareAndSet(oldState, newState))
}
