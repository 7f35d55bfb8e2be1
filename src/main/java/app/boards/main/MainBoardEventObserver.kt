/*
 * Reacts to each BoardsState from the content repository and drives the home screen from it.
 * Refreshing publishes the boards to the view model, caches their order, keeps FCM topic
 * subscriptions in step with the board uids, may show the boards limit popup and may run a pending
 * deep link. Updated refreshes the folder list for the user's own pages board, Idle posts
 * AppUpdateNeeded, and Loaded may start the app review flow and consumes a pending deep link.
 * Other states are ignored.
 */
package app.boards.main

import prefs.PrefsRepository
import analytics2.AnalyticsHelper
import androidx.lifecycle.Observer
import app.boards.BoardData2
import app.boards.BoardsState
import app.boards.canUserEdit
import app.boards.isPages
import app.boards.isShared
import app.content.repository.ContentRepository
import app.deeplink.LinkHandler
import app.deeplink.model.PendingDeepLink
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.PageCacheData
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenBoardsLimitsPopupData
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.messaging
import app.analytics2.AnalyticsEvent as NamedEvent
import flags.FlagKey
import logging.Logger

class MainBoardEventObserver(private val viewModel: MainViewModel) : Observer<BoardsState> {

    /**
     * The repositories are read from the view model on each call, so the observer holds no state
     * of its own.
     */
    override fun onChanged(boardEvent: BoardsState) {
        val contentRepository: ContentRepository = viewModel.contentRepository
        val events = viewModel.events
        val deepLinkRepository: LinkHandler = viewModel.deepLinkRepository
        val prefsRepository: PrefsRepository = viewModel.prefsRepository

        Logger.Crashlytics.debug("### Posted value from Repository received: ${boardEvent}. Boards number: ${contentRepository.getBoards().size}")

        when (boardEvent) {
            is BoardsState.Refreshing -> {
                val boards = boardEvent.boards.toList()
                if (boards.isNotEmpty()) {
                    // The board-created flag is set once any board that isn't sponsored exists;
                    // empty or sponsored-only lists leave it as it is, and it is never cleared
                    // here.
                    if (boards.any { boardData: BoardData2 -> boardData.boardOptions?.isSponsored != true }) {
                        if (!prefsRepository.isBoardCreated()) {
                            prefsRepository.setBoardCreated()
                        }
                    }
                }
                // Counts sponsored boards as a string, e.g. 2 sponsored of 5 gives "2"; an empty
                // list gives "0".
                AnalyticsHelper.setUserProperty2("sponsored_boards", boards.count { boardData: BoardData2 -> boardData.boardOptions?.isSponsored == true }.toString())

                viewModel.setBoards(boards, false)
                viewModel.branoZoInProgressState.value = false
                // True if the current user can edit at least one board; a null user id is checked
                // as an empty string.
                viewModel.freemiumPaywallState.value = boards.any { boardData: BoardData2 -> boardData.canUserEdit(viewModel.currentUserId.orEmpty()) }
                
                // With exactly one board of this id, everything below is skipped: no cache, topic
                // sync, limits popup or deep link.
                if (boardEvent.boards.size == 1 && boardEvent.boards[0].boardId == "OOOOOOOOOOOOOOOOOOOOOOOOOOO~") return
                
                // ✅ Guardar cache
                prefsRepository.saveUserBoardsOrder(boardEvent.boards.mapTo(ArrayList()) { boardData: BoardData2 ->
                    BoardCacheData(
                        boardData.boardId,
                        boardData.boardOwnerId,
                        boardData.boardEmoji,
                        boardData.boardTitle,
                        boardData.activated,
                        boardData.type,
                        boardData.receivedContent,
                        boardData.isShared,
                        boardData.memberCount > 0,
                        boardData.boardOptions?.isSponsored ?: false,
                    )
                })

                // Topics sync by set difference: with local {a, b} and stored {b, c}, a is
                // subscribed and c unsubscribed.
                val localIds = boardEvent.boards.map { boardData: BoardData2 -> boardData.boardUid }
                val remoteIds = prefsRepository.getBoardsFcmSubscription(false) ?: emptyList()

                val idsToAdd = localIds.toSet() - remoteIds
                val idsToRemove = remoteIds.toSet() - localIds

                idsToAdd.forEach { pairedBoardId: String ->
                    val boardId = pairedBoardId.split("-").let {
                        if (it.size == 2) it[1].drop(1) else null
                    }

                    if (boardId != null) {
                        Logger.Crashlytics.tag("topics")
                        Logger.Crashlytics.info("MainViewModel - Subscribing to topic: $boardId")
                        Firebase.messaging.subscribeToTopic(boardId)
                    }
                }

                idsToRemove.forEach { pairedBoardId: String ->
                    val boardId = pairedBoardId.split("-").let {
                        if (it.size == 2) it[1].drop(1) else null
                    }

                    if (boardId != null) {
                        Logger.Crashlytics.tag("topics")
                        Logger.Crashlytics.info("MainViewModel - Unsubscribing from topic $boardId")
                        Firebase.messaging.unsubscribeFromTopic(boardId)
                    }
                }

                // Saved only when something changed; the full local uid list is stored, not just
                // the difference.
                if (idsToAdd.isNotEmpty() || idsToRemove.isNotEmpty()) {
                    prefsRepository.saveBoardsFcmSubscription(localIds, false)
                }

                // Show the boards limit popup when the plan limits the number of boards
                if (!viewModel.branoZoState.value.isBranoZoActive) {
                    val user: User? = viewModel.userRepository.getUser()
                    val boardLimit: Int? = user?.plan?.limits?.boardLimit

                    if (boardLimit != null && boardLimit != Int.MAX_VALUE) {
                        val uiState = user?.uiState
                        if (uiState == null || !uiState.boardsLimitationsAnnouncementShown) {
                            // Launched whenever the announcement hasn't been shown, whether or not
                            // the count check below passes.
                            viewModel.launchCheckBoardsLimitsPopup()
                            // This reads the boards set above, the pages board left out; for
                            // example, a limit of 3 with 3 boards shows the popup.
                            if (viewModel.boardsState.value.count { boardData: BoardData2 -> !boardData.isPages } >= boardLimit) {
                                viewModel.boardsLimitPopupState.value = HomescreenBoardsLimitsPopupData(
                                    boardLimit.toString()
                                )
                                AnalyticsHelper.logAnalyticsEvent(NamedEvent("app_boards_limit_intro_popup_view"), false)
                            }
                        }
                    }
                }

                // A pending link runs only if no boards are set or the set count matches the
                // repository's; unlike Loaded, this branch doesn't call setPendingLink(null).
                val nextLink = deepLinkRepository.pendingLink().value

                if (nextLink is PendingDeepLink) {
                    if (viewModel.boardsState.value.isEmpty() || (viewModel.boardsState.value.size == contentRepository.getBoards().size)) {
                        viewModel.handleDeepLink(nextLink)
                    }
                }
            }

            is BoardsState.Updated -> {
                val board = boardEvent.boardLoaded
                // The user's own pages board: its root folder holds the pages home's Pages row lists.
                if (board.isPages && board.boardOwnerId == viewModel.currentUserId) {
                    // Set as current first, then the active board's root folder content is read; a
                    // missing board or root folder gives an empty list.
                    viewModel.setCurrentBoard(board.boardUid)
                    val activeBoard = contentRepository.getActiveBoard()
                    val sharedBoards: List<FolderItem> = activeBoard?.let { it.foldersMap[it.rootFolderId]?.content } ?: emptyList()
                    viewModel.folderListState.value = sharedBoards

                    // ✅ Guardar cache para pages
                    prefsRepository.cachePages(sharedBoards.mapTo(ArrayList()) { folderItem ->
                        PageCacheData(
                            folderItem.id,
                            folderItem.title,
                            folderItem.shortcut,
                            folderItem.pageThumbnail
                        )
                    })
                }
            }

            is BoardsState.Idle -> {
                events.value = MainEvent.AppUpdateNeeded
            }
            
            is BoardsState.Loaded -> {
                // Set before onBoardsLoaded on every Loaded state, whether or not a review is
                // asked below.
                viewModel.reviewRequested = true
                viewModel.onBoardsLoaded()

                val firebaseAuth: FirebaseAuth = viewModel.firebaseAuth
                val (reviewCount, reviewDate) = prefsRepository.getAppReviewState()

                // At most two review requests: count 0 asks the first time, count 1 asks again
                // only after seven days.
                if (reviewCount < 2) {
                    // Only ask once a day has passed since the first install
                    val now = System.currentTimeMillis()
                    val firstInstallTime: Long = BoardsApp.appContext.packageManager.getPackageInfo(
                        BoardsApp.appContext.packageName,
                        0
                    ).firstInstallTime
                    // 86,400,000 ms fits in an Int, and so does seven days, 604,800,000.
                    val oneDayInMillis = 24 * 60 * 60 * 1000
                    val firstInstallPlusOneDay: Long = firstInstallTime + oneDayInMillis

                    // Signed-out and anonymous users are never asked.
                    val isLoggedIn = firebaseAuth.currentUser?.uid != null && firebaseAuth.currentUser?.isAnonymous == false
                    val hasAtLeastTwoBoards = contentRepository.getBoards().size >= 2
                    val shouldAskFirstTime = reviewCount == 0
                    // E.g. a first ask on day 10 stores day 10, so the second ask needs now past
                    // day 17.
                    val shouldAskSecondTime = reviewCount == 1 && now > (reviewDate + 7 * oneDayInMillis)
                    val isInitialReviewAlreadyDone: Boolean = prefsRepository.isAppReviewSetFlag(FlagKey.INITIAL_REVIEW_DONE)

                    // Every condition must hold, e.g. a logged-in user with two boards, installed
                    // two days ago, count 0, is asked unless INITIAL_REVIEW_DONE is set.
                    val shouldAskForReview = isLoggedIn
                            && !isInitialReviewAlreadyDone
                            && now > firstInstallPlusOneDay
                            && hasAtLeastTwoBoards
                            && (shouldAskFirstTime || shouldAskSecondTime)

                    if (shouldAskForReview) {
                        // Count and time are stored before the flow is shown, so each shown flow
                        // advances the count once.
                        prefsRepository.setAppReviewState(reviewCount + 1, now)
                        prefsRepository.setFlag(FlagKey.REVIEW_REQUESTED)
                        AnalyticsHelper.logAnalyticsEvent(NamedEvent("app_review_request"), false)
                        events.value = MainEvent.ShowAppReviewFlow
                    }
                }

                // Cleared before handling, so a later Loaded state doesn't run the same link
                // again.
                val nextLink = deepLinkRepository.pendingLink().value

                if (nextLink is PendingDeepLink) {
                    deepLinkRepository.setPendingLink(null)
                    viewModel.handleDeepLink(nextLink)
                }
            }

            else -> Unit
        }
    }
}
