package app.selbetro

/**
 * What the share-board settings screen ([SelbeTroFragment]) shows. The show... flags that open a
 * dialog, a screen or the paywall are one-shot signals: the fragment clears each after acting on
 * it.
 */
data class ShareBoardMethodPageState(
    val isLoading: Boolean = false,
    @JvmField val boardOwnerId: String? = null,
    @JvmField val boardId: String? = null,
    // "<owner id>-<board id>", the id the invite link is made for.
    val boardToShareUid: String? = null,
    @JvmField val boardSharerId: String? = null,
    val sharedBoardTitle: String? = null,
    val isBoardOwner: Boolean = false,
    @JvmField val canEditBoard: Boolean = false,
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
    // Whether the plan lets co-editors be added (ActionSpec.AddEditors); read by the co-editor row's
    // avatars and add button (OpenBoardAction, OpenEditorsAction), which show the upsell without it.
    @JvmField val addEditorsAllowed: Boolean = false,
)
