package app.boards.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import app.boards.ui.BoardRoleBadges
import app.draw.DrawModifiers
import app.graphics.ColorValues
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.ColumnLayouts
import app.layout.HashCombiner
import app.material.TextComposable
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.runtime.ComposeRoot
import app.runtime.ComposerSetter
import app.text2.TestTagKt
import app.view.bounds.ComposeAlignments
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import unnamed.Typography
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt

class BoardEmojiContent(
    private val size: Float,
    private val model: BoardInfoUiModel,
    private val activated: Boolean,
    private val onEmojiClick: (String) -> Unit,
    private val style: ReorderableLazyListState
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()

        // Check composition state
        val change = changed and 0x3
        // Skips only when the low two bits equal 0x2 and the composer is skipping.
        if (change != 0x2 || !composer.skipping) {
            // Create modifier chain for size and background
            var sizedModifier: Modifier = SizeKt.e(
                Modifier,
                1.0f
            )
            sizedModifier = BackgroundKt.b(
                sizedModifier,
                ColorValues.background,
                RectangleShape
            )
            // The size value is used as the alpha, so 0 hides the whole column and 1 shows it
            // fully.
            sizedModifier = DrawModifiers.alpha(sizedModifier, size)

            // Create padding modifier
            val paddingModifier = PaddingKt.i(
                sizedModifier,
                0.0f,
                if (model.isSponsored) 11f else 16f,
                1
            )

            // Measure policy of the layout node
            val verticalArrangement = Arrangements.defaultSpacing
            val horizontalAlignment = ComposeAlignments.center
            val columnMeasurePolicy = ColumnLayouts.measurePolicy(
                verticalArrangement,
                horizontalAlignment,
                composer,
                54
            )

            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierChain = ComposedModifierKt.d(
                composer,
                paddingModifier
            )

            val nodeBlock = ComposeUiNode.Constructor
            // With no applier a layout node cannot be emitted, so invalidApplier runs and the
            // method throws before any node is started.
            if (composer.applier == null) {
                ComposeRoot.invalidApplier()
                throw NullPointerException()
            }
            // This must be matched by the endNode after the badge and button, with createNode on
            // the first composition and useNode on later ones.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeBlock)
            } else {
                composer.useNode()
            }

            // The setters run in order: measure policy, composition locals, composite key hash and
            // then the modifier; all of them go after the node exists and before any children.
            ComposerSetter.set(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)

            ComposerSetter.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)

            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only on insert or when the remembered hash differs, which saves
            // a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                HashCombiner.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKey)
            }

            ComposerSetter.set(composer, modifierChain, ComposeUiNode.SetModifier)

            // Render emoji text
            val emojiText = model.emoji
            val textModifier = PaddingKt.k(
                TestTagKt.textTag(
                    Modifier,
                    "emoji",
                    composer,
                    54,
                    0
                ),
                12f,
                0.0f,
                0.0f,
                0.0f,
                14
            )
            // Clicking the emoji calls onEmojiClick with this model; the modifier is built below
            // together with NoInspectorInfo.
            val compositeClick = EmojiClickModifier(onEmojiClick, model)

            // Call TextComposable with emoji
            TextComposable.render(
                emojiText,
                ComposedModifierKt.a(
                    textModifier,
                    NoInspectorInfo,
                    compositeClick
                ),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.emoji,
                composer,
                0,
                0,
                65532
            )

            // Render board role badges
            BoardRoleBadges.renderBoardHeader(model, composer, 6)

            // Visibility check for reorder button
            composer.startReplaceableGroup(-2123267762)
            // The button exists only for an activated model, while its animated visibility follows
            // the separate activated flag from the constructor.
            if (model.activated) {
                val buttonContent = ComposableLambdas.rememberLambda(
                    -647290961,
                    ReorderButtonContent(style),
                    composer
                )

                androidx.compose.animation.a_2.b(
                    activated,
                    null,
                    null,
                    null,
                    null,
                    buttonContent,
                    composer,
                    1572870
                )
            }
            composer.endReplaceableGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
