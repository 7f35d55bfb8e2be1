/*
 * Chooses and draws the card for one folder item inside a BoxWithConstraints, picking it by the
 * item's content type and sizing it from the box's maximum width. The class is itself the content
 * lambda, so the box calls invoke with its scope and composer. onFolderClick and onActionClick
 * pass unchanged to every card. Image and PDF cards also get do-nothing callbacks that are
 * remembered once and reused on later passes. Each branch opens and closes its own replace group
 * with a distinct key, so a change of type swaps out the previous card's slots.
 */
package app.mail.ui

import app.content.adapter.FolderItemState

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

import app.keyboard.folder.AudioKeyCardKt
import app.keyboard.folder.CommandKeyCard
import app.keyboard.folder.FolderKeyCardKt
import app.keyboard.folder.FolderKeyCardKt2
import app.keyboard.folder.FolderKeyCards
import app.keyboard.folder.FolderKeyItemView
import app.keyboard.folder.FolderKeyKt
import app.keyboard.folder.PageItemCard
import app.keyboard.folder.VUIKeyItemView

/**
 * Holds the item state and the two click callbacks. On each pass that is not skipped, invoke reads
 * state.folderItem.type again, so the chosen card follows the current type.
 */
class ContentTypeRenderer(
    private val state: FolderItemState,
    private val onFolderClick: (FolderItem) -> Unit,
    private val onActionClick: () -> Unit,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var rc = changed
        // When neither bit of 6 is set, the caller gave no information about scope. The composer
        // then compares scope with its last value and records 4 if it changed or 2 if not.
        if ((changed and 6) == 0) {
            rc = changed or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. For example, changed = 16 with an unchanged scope gives rc = 18, and 18 and 19
        // is 18, so a skipping composer keeps the previous output. changed = 0 gives rc = 2 or 4,
        // which never match, so the cards are composed.
        if ((rc and 19) != 18 || !composer.skipping) {
            // Card heights are multiples of a sixth of the available width
            val unitWidth = scope.maxWidth / 6f
            when (state.folderItem.type) {
                // TEXT, FOLDER, VOICE and LINK cards all take one and a half units of height.
                ContentType.TEXT -> {
                    composer.startReplaceGroup(1932260027)

                    FolderKeyCardKt2.FolderKeyCard(
                        Modifier
                            .height(unitWidth * 3 / 2),
                        state,
                        0.0f,
                        0,
                        onFolderClick,
                        onActionClick,
                        composer,
                        0,
                        12
                    )
                    composer.endReplaceGroup()
                }

                ContentType.FOLDER -> {
                    composer.startReplaceGroup(1932268957)

                    // The folder card is the only one given a width: half the box's maximum width,
                    // e.g. 180.dp in a 360.dp box.
                    FolderKeyItemView.render(
                        Modifier
                            .height(unitWidth * 3 / 2)
                            .width(scope.maxWidth / 2),
                        state,
                        0.0f,
                        onFolderClick,
                        onActionClick,
                        composer,
                        0,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.IMAGE -> {
                    composer.startReplaceGroup(1932279956)
                    val modifier = Modifier
                        .height(unitWidth * 6)

                    // rememberedValue returns Composer.Empty only the first time this slot is
                    // read. The no-op is therefore created once and stored with
                    // updateRememberedValue, and the same instance is passed on every later pass.
                    composer.startReplaceGroup(1932287788)
                    var onLongCallback = composer.rememberedValue()
                    if (onLongCallback == Composer.Empty) {
                        onLongCallback = NoOpItemCallback()
                        composer.updateRememberedValue(onLongCallback)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1932289132)
                    var onAnimationEnded = composer.rememberedValue()
                    if (onAnimationEnded == Composer.Empty) {
                        // A lambda that accepts the state and does nothing, remembered the same
                        // way.
                        onAnimationEnded = { _: FolderItemState -> }
                        composer.updateRememberedValue(onAnimationEnded)
                    }
                    composer.endReplaceGroup()

                    VUIKeyItemView.render(
                        modifier,
                        state,
                        0.0f,
                        60f,
                        onFolderClick,
                        onLongCallback as (FolderItemState) -> Unit,
                        onAnimationEnded as (FolderItemState) -> Unit,
                        onActionClick,
                        composer,
                        1772544,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.VOICE -> {
                    composer.startReplaceGroup(1932292585)

                    AudioKeyCardKt.AudioKeyCard(
                        Modifier
                            .height(unitWidth * 3 / 2),
                        state,
                        0.0f,
                        false,
                        onFolderClick,
                        onActionClick,
                        composer,
                        3072,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.LINK -> {
                    composer.startReplaceGroup(1932302811)
                    FolderKeyCardKt.FolderKeyCard(
                        Modifier
                            .height(unitWidth * 3 / 2),
                        state,
                        0.0f,
                        onFolderClick,
                        onActionClick,
                        composer,
                        0,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.VIDEO -> {
                    composer.startReplaceGroup(1932311679)
                    // VIDEO and VIDEO_UPLOAD cards are both four units tall but use different card
                    // composables.
                    FolderKeyCards.ThumbnailKeyCard(
                        Modifier
                            .height(unitWidth * 4),
                        state,
                        0.0f,
                        40,
                        onFolderClick,
                        onActionClick,
                        composer,
                        3072,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.VIDEO_UPLOAD -> {
                    composer.startReplaceGroup(1932321893)
                    FolderKeyKt.FolderKey(
                        Modifier
                            .height(unitWidth * 4),
                        state,
                        0.0f,
                        45,
                        onFolderClick,
                        onActionClick,
                        composer,
                        3072,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.PDF -> {
                    composer.startReplaceGroup(1932332120)
                    val modifier = Modifier
                        .height(unitWidth * 6)

                    // The PDF card's two extra callbacks use the same remember-once pattern as the
                    // image card.
                    composer.startReplaceGroup(1932341068)
                    var onSelectionChangedCallback = composer.rememberedValue()
                    if (onSelectionChangedCallback == Composer.Empty) {
                        onSelectionChangedCallback = NoOpSelectionCallback()
                        composer.updateRememberedValue(onSelectionChangedCallback)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1932342412)
                    var onDismissActionCallback = composer.rememberedValue()
                    if (onDismissActionCallback == Composer.Empty) {
                        onDismissActionCallback = NoOpDismissCallback()
                        composer.updateRememberedValue(onDismissActionCallback)
                    }
                    composer.endReplaceGroup()

                    CommandKeyCard(
                        modifier,
                        state,
                        0.0f,
                        0.8f,
                        onFolderClick,
                        onSelectionChangedCallback as (FolderItemState) -> Unit,
                        onDismissActionCallback as (FolderItemState) -> Unit,
                        onActionClick,
                        composer,
                        1772544,
                        4
                    )
                    composer.endReplaceGroup()
                }

                ContentType.PAGE -> {
                    composer.startReplaceGroup(-226820389)

                    PageItemCard.drawPageItem(
                        Modifier
                            .height(unitWidth * 6),
                        state,
                        false,
                        0.0f,
                        0.0f,
                        0,
                        0.8f,
                        onFolderClick,
                        onActionClick,
                        composer,
                        1572864,
                        60
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(1932356631)

                    // Any type not listed above falls back to the text card at twice its height,
                    // three units, e.g. 180.dp in a 360.dp box.
                    FolderKeyCardKt2.FolderKeyCard(
                        Modifier
                            .height(unitWidth * 3),
                        state,
                        0.0f,
                        0,
                        onFolderClick,
                        onActionClick,
                        composer,
                        0,
                        12
                    )
                    composer.endReplaceGroup()
                }
            }
        } else {
            // When skipping, the previous card stays in place and none of the branches run.
            composer.skipToGroupEnd()
        }
    }
}
