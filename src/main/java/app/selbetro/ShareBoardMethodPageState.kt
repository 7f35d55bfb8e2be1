package app.selbetro

/**
 * What the share-board settings screen ([SelbeTroFragment]) shows. The show... flags that open a
 * dialog, a screen or the paywall are one-shot signals: the fragment clears each after acting on
 * it.
 */
data class ShareBoardMethodPageState(
    val isLoading: Boolean = false,
    val boardOwnerId: String? = null,
    val boardId: String? = null,
    // "<owner id>-<board id>", the id the invite link is made for.
    val boardToShareUid: String? = null,
    val boardSharerId: String? = null,
    val sharedBoardTitle: String? = null,
    val isBoardOwner: Boolean = false,
    val canEditBoard: Boolean = false,
    val isPremium: Boolean = false,
    val allowJoiningLinks: Boolean = false,
    val restrictCopyContent: Boolean = false,
    // Null while the option is not offered (a user without premium).
    val restrictFolderSharing: Boolean? = null,
    val showAddViaEmail: Boolean = false,
    val showRestrictionSection: Boolean = false,
    val isRestrictionPremium: Boolean = false,
    val showPremiumBanner: Boolean = false,
    val showPaywall: Boolean = false,
    val showShareLinkDialog: Boolean = false,
    val showAddMembersFragment: Boolean = false,
)
