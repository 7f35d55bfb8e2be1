package app.actions2

import app.boardactions.ActionBoardMetadata
import app.boardactions.ActionCaseMetadata
import app.boardactions.ActionCaseValue
import app.boardactions.ActionMetadata
import app.boardactions.ActionResolverBoardInfo
import app.boardinfo.BoardFolderInfo
import app.boards.BoardData2
import app.config.ConfigStateSource
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.quota.ActionSpec
import app.quota.QuotaStatus
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import co.selnenia.blisskeyboard.data.repository.user.model.Feature
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.services.clientconfiguration.model.ActionResolverPermissions
import co.selnenia.blisskeyboard.services.clientconfiguration.model.Permission
import kotlinx.coroutines.flow.first
import permission.PermissionParser

/**
 * Resolves whether the signed-in user may take an action, from the action permissions of the
 * client configuration and the user's plan, usage and role on the board.
 *
 * Each action has a user case and one case per board role (owner, editor, member). The user case
 * always applies; the board case applies when a board is given. The stricter of the two wins, in
 * the order Error, NotAllowed, Premium, Limited (the smaller count), Allowed.
 */
class ActionResolverImpl(
    private val clientConfigurationRepository: ConfigStateSource,
    private val userRepository: UserRepository,
) : ContentSource {

    override suspend fun load(
        actionSpec: ActionSpec,
        board: Board?,
        pageSpec: BoardData2?,
        actionContext: BoardFolderInfo?,
    ): QuotaStatus {
        val permissions = clientConfigurationRepository.actionPermissions.first() as? ActionResolverPermissions
        val metadata = getMetadata(permissions, actionSpec)
            ?: return QuotaStatus.Error("No valid permission for ${actionSpec.key}")
        val user = userRepository.user
        // The board is taken from the first of the three forms given.
        val boardInfo = board?.toBoardInfo() ?: pageSpec?.toBoardInfo() ?: actionContext?.toBoardInfo()

        val userStatus = resolveCase(metadata.user.actionCaseValue, user, boardInfo, userCase = true)
        if (boardInfo == null) return userStatus
        val boardCase = when {
            boardInfo.ownerId == user?.id -> metadata.board.owner
            boardInfo.shareInfo?.accessPermission == BoardAccessPermission.WRITE -> metadata.board.editor
            else -> metadata.board.member
        }
        return stricter(userStatus, resolveCase(boardCase.actionCaseValue, user, boardInfo, userCase = false))
    }

    /**
     * Null when the action has no entry or one of its cases is missing or not recognised. The
     * board "member" case is the configuration's "sharer" entry, the role of a board shared to
     * the user without write access.
     */
    private fun getMetadata(permissions: ActionResolverPermissions?, actionSpec: ActionSpec): ActionMetadata? {
        val permission = permissions?.data?.get(actionSpec.key) ?: return null
        val boardPermissions = permission.board ?: return null
        return ActionMetadata(
            user = parse(permission.user) ?: return null,
            board = ActionBoardMetadata(
                owner = parse(boardPermissions.owner) ?: return null,
                editor = parse(boardPermissions.editor) ?: return null,
                member = parse(boardPermissions.sharer) ?: return null,
            )
        )
    }

    private fun parse(permission: Permission?): ActionCaseMetadata? = PermissionParser.parse(permission)

    /**
     * boolean: the value itself. flag: in the user case a feature of the user's plan, missing
     * features giving Premium; in the board case a board option, an unset one refusing. active:
     * the board is active. limit: the plan's limit less the user's usage under the given names.
     */
    private fun resolveCase(value: ActionCaseValue, user: User?, boardInfo: ActionResolverBoardInfo?, userCase: Boolean): QuotaStatus =
        when (value) {
            is ActionCaseValue.BooleanValue ->
                if (value.value) QuotaStatus.Allowed else QuotaStatus.NotAllowed

            is ActionCaseValue.BooleanFlagValue ->
                if (userCase) {
                    if (planFeature(user?.plan?.features, value.value)) QuotaStatus.Allowed else QuotaStatus.Premium
                } else {
                    if (boardOption(boardInfo, value.value)) QuotaStatus.Allowed else QuotaStatus.NotAllowed
                }

            is ActionCaseValue.ActiveValue ->
                if (boardInfo?.active == true) QuotaStatus.Allowed else QuotaStatus.NotAllowed

            is ActionCaseValue.LimitValue -> resolveLimit(user, value)
        }

    /**
     * An unknown or unset limit refuses; the "unlimited" limit allows; otherwise what is left
     * after the usage (none recorded counts as none used), refusing when nothing is left.
     */
    private fun resolveLimit(user: User?, value: ActionCaseValue.LimitValue): QuotaStatus {
        val limits = user?.plan?.limits
        val limit = when (value.limit) {
            "contentRestrictions" -> limits?.contentRestrictions
            "saveImages" -> limits?.saveImages
            "messages" -> limits?.messageLimit
            "boards" -> limits?.boardLimit
            "shares" -> limits?.shareLimit
            "audios" -> limits?.audioLimit
            "videos" -> limits?.videoLimit
            else -> null
        } ?: return QuotaStatus.NotAllowed
        if (limit == Int.MAX_VALUE) return QuotaStatus.Allowed
        val usage = user?.usage
        val used = when (value.usage) {
            "restrictions" -> usage?.restrictions
            "messages" -> usage?.messages
            "saveImages" -> usage?.saveImages
            "shares" -> usage?.shares
            "audios" -> usage?.audios
            "videos" -> usage?.videos
            "boards" -> usage?.boards
            else -> return QuotaStatus.NotAllowed
        } ?: 0
        val available = limit - used
        return if (available > 0) QuotaStatus.Limited(available) else QuotaStatus.NotAllowed
    }

    private fun planFeature(features: Feature?, name: String): Boolean {
        features ?: return false
        return when (name) {
            "contentRestrictions" -> features.contentRestrictions
            "saveImages" -> features.saveImages
            "uploadAudio" -> features.uploadAudio
            "uploadVideo" -> features.uploadVideo
            "unbrandedPages" -> features.unbrandedPages
            "advancedForms" -> features.advancedForms
            "analytics" -> features.analytics
            "screenshots" -> features.screenshots
            "downloadVideos" -> features.downloadVideos
            "copyReceivedContent" -> features.copyReceivedContent
            "coeditors" -> features.coeditors
            "forms" -> features.forms
            "checkout" -> features.checkout
            "paypal" -> features.paypal
            "pages" -> features.pages
            "editor" -> features.editor
            "customPages" -> features.customPages
            "downloads" -> features.downloads
            else -> false
        }
    }

    /** Option names as the board document stores them. */
    private fun boardOption(boardInfo: ActionResolverBoardInfo?, name: String): Boolean {
        val options = boardInfo?.options ?: return false
        return when (name) {
            "copyAllowed" -> options.copyAllowed
            "shareFolderAllowed" -> options.shareFolderAllowed
            "notCountedTowardsLimit" -> options.isSponsored
            "writeAllowed" -> options.writeAllowed
            "formsAllowed" -> options.formsAllowed
            "checkoutAllowed" -> options.checkoutAllowed
            else -> false
        }
    }

    private fun stricter(first: QuotaStatus, second: QuotaStatus): QuotaStatus {
        if (first is QuotaStatus.Limited && second is QuotaStatus.Limited) {
            return if (first.availableCount <= second.availableCount) first else second
        }
        return if (severity(first) >= severity(second)) first else second
    }

    private fun severity(status: QuotaStatus): Int = when (status) {
        is QuotaStatus.Allowed -> 0
        is QuotaStatus.Limited -> 1
        is QuotaStatus.Premium -> 2
        is QuotaStatus.NotAllowed -> 3
        is QuotaStatus.Error -> 4
    }

    private fun Board.toBoardInfo() = ActionResolverBoardInfo(ownerId, activated, sharedMemberInfo, boardOptions)

    private fun BoardData2.toBoardInfo() = ActionResolverBoardInfo(boardOwnerId, activated, shareInfo, boardOptions)

    /** The folder info carries only the access level of a shared board, not the member's email. */
    private fun BoardFolderInfo.toBoardInfo() = ActionResolverBoardInfo(
        ownerId,
        activated,
        accessPermission?.let { SharedMemberInfo(boardId, ownerId, "", it, null) },
        boardOptions,
    )
}
