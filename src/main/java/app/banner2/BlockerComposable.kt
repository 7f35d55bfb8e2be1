package app.banner2

import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.media.bundle.PlaybackStateBundleParser
import app.telrilix.ui.DispatchAction
import digits.DigitSplitter
import kotlinx.coroutines.delay
import app.keyboard.state.KeyboardBlocker
import textfield.TextFieldComposable
import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import app.timing.startComposedGroup
import remember.RememberContentHolder
import androidx.compose.foundation.clickable

fun renderBlockerPrompt(blocker: KeyboardBlocker.BoardsLimitsBlocker, isDarkTheme: Boolean, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(-1395630992)
    // Bit 4 or 2 records whether blocker differs from the stored value, and bit 32 or 16 does the
    // same for isDarkTheme. With changed 0 and nothing new, flags is 0|2|16 = 18, and 18 and 19 =
    // 18, so the body may be skipped. A new blocker gives 4|16 = 20, which masks to 16. A new
    // theme gives 2|32 = 34, which masks to 2. Either one forces the body to run.
    val flags = changed or (if (composer.changedInstance(blocker)) 4 else 2) or (if (composer.changed(isDarkTheme)) 32 else 16)
    if ((flags and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1052421626)
        // showClose only controls whether the close-button column is drawn. The group opened just
        // above is closed right after the if on both paths, so that pair must stay outside the
        // branch.
        val showClose = blocker.showClose
        val titleText = blocker.body
        val modifier = Modifier
        val empty = Composer.Empty
        val alignment = Alignment.a_2.j
        if (showClose) {
            val fillMod = SizeKt.e(modifier, 1.0f)
            val columnPolicy = ColumnKt.a(Arrangement.b, alignment, composer, 6)
            val density = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val layoutMod = ComposedModifierKt.d(composer, fillMod)
            val applier = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applier)
            } else {
                composer.useNode()
            }
            Updater.a(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val block = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != density) {
                com.google.firebase.f_2.a(density, composer, density, block)
            }
            Updater.a(composer, layoutMod, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-671643029)
            val changedTitle = composer.changedInstance(blocker)
            var accessAction = composer.rememberedValue()
            if (changedTitle || accessAction == empty) {
                // This is keyed on composer.changedInstance(blocker) instead of the flags bit, so the close
                // action is rebuilt whenever that check reports a new blocker or the slot is still
                // empty.
                accessAction = SelbeTroViewModel(blocker)
                composer.updateRememberedValue(accessAction)
            }
            val onClose = accessAction as () -> Unit
            composer.endReplaceGroup()
            // Shifting by 3 moves the isDarkTheme bits into renderCloseButton's first-parameter
            // slots, so 32 becomes 4 and 16 becomes 2. The mask 14 drops the blocker bits. With
            // flags 34 the close button receives 4; with flags 20 it receives 2.
            renderCloseButton(isDarkTheme, onClose, composer, (flags shr 3) and 14)
            composer.endNode()
        }
        composer.endReplaceGroup()
        val wrapContentMod = SizeKt.c(modifier, 1.0f)
        val arrangement = Arrangement.e
        val boxPolicy = RowKt.a(arrangement, Alignment.a_2.m, composer, 6)
        val density2 = composer.compoundKeyHash
        val locals2 = composer.currentCompositionLocalMap
        val boxLayoutMod = ComposedModifierKt.d(composer, wrapContentMod)
        val boxApplier = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxApplier)
        } else {
            composer.useNode()
        }
        val setDensity = ComposeUiNode.SetMeasurePolicy
        Updater.a(composer, boxPolicy, setDensity)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.a(composer, locals2, setLocals)
        val setBlock = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != density2) {
            com.google.firebase.f_2.a(density2, composer, density2, setBlock)
        }
        val setLayout = ComposeUiNode.SetModifier
        Updater.a(composer, boxLayoutMod, setLayout)
        val paddedMod = SizeKt.e(modifier, 1.0f)
        // The vertical gaps in this screen are 20 above the title, 15 above the body and 25 above
        // the button. Changing one shifts every row below it.
        val paddingMod = PaddingKt.k(paddedMod, 0.0f, 20.0f, 0.0f, 0.0f, 13)
        val columnPolicy2 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density3 = composer.compoundKeyHash
        val locals3 = composer.currentCompositionLocalMap
        val columnMod2 = ComposedModifierKt.d(composer, paddingMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxApplier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, columnPolicy2, setDensity)
        Updater.a(composer, locals3, setLocals)
        if (composer.inserting || composer.rememberedValue() != density3) {
            com.google.firebase.f_2.a(density3, composer, density3, setBlock)
        }
        Updater.a(composer, columnMod2, setLayout)
        val titleResolved = StringResources_androidKt.b(composer, blocker.title)
        val headlineStyle = if (isDarkTheme) Typography.titleDark else Typography.titleLight
        val titleTextMod = SizeKt.e(modifier, 1.0f)
        // In this screen the title and body texts are inset 30 on each side, while the other
        // blocker screens use 20.
        val titleTextPadded = PaddingKt.i(titleTextMod, 30.0f, 0.0f, 2)
        TextKt.b(titleResolved, titleTextPadded, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 48, 0, 65020)
        composer.endNode()
        val warningTextMod = SizeKt.e(modifier, 1.0f)
        val warningPaddingMod = PaddingKt.k(warningTextMod, 0.0f, 15.0f, 0.0f, 0.0f, 13)
        val columnPolicy3 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density4 = composer.compoundKeyHash
        val locals4 = composer.currentCompositionLocalMap
        val columnMod3 = ComposedModifierKt.d(composer, warningPaddingMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxApplier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, columnPolicy3, setDensity)
        Updater.a(composer, locals4, setLocals)
        if (composer.inserting || composer.rememberedValue() != density4) {
            com.google.firebase.f_2.a(density4, composer, density4, setBlock)
        }
        Updater.a(composer, columnMod3, setLayout)
        val btnTextMod2 = blocker.bodyStringArg
        composer.startReplaceGroup(-436789678)
        // When bodyStringArg is null, formattedWarning stays null and the body resource is looked
        // up below as plain text. Otherwise the body is formatted with that single argument.
        val formattedWarning = if (btnTextMod2 == null) {
            null
        } else {
            StringResources_androidKt.a(titleText, arrayOf(btnTextMod2), composer)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-436790359)
        val blockTitle = formattedWarning ?: StringResources_androidKt.b(composer, titleText)
        composer.endReplaceGroup()
        val reasonStyle = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight
        val reasonTextMod = SizeKt.e(modifier, 1.0f)
        val reasonTextPadded = PaddingKt.i(reasonTextMod, 30.0f, 0.0f, 2)
        TextKt.b(blockTitle, reasonTextPadded, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, reasonStyle, composer, 48, 0, 65020)
        composer.endNode()
        val buttonPaddedMod = SizeKt.e(modifier, 1.0f)
        val buttonPaddingMod = PaddingKt.k(buttonPaddedMod, 0.0f, 25.0f, 0.0f, 0.0f, 13)
        val columnPolicy4 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density5 = composer.compoundKeyHash
        val locals5 = composer.currentCompositionLocalMap
        val columnMod4 = ComposedModifierKt.d(composer, buttonPaddingMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxApplier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, columnPolicy4, setDensity)
        Updater.a(composer, locals5, setLocals)
        if (composer.inserting || composer.rememberedValue() != density5) {
            com.google.firebase.f_2.a(density5, composer, density5, setBlock)
        }
        Updater.a(composer, columnMod4, setLayout)
        val buttonTextResolved = StringResources_androidKt.b(composer, blocker.buttonText)
        val buttonStyle = Typography.button
        val btnPadding = D.P_2(35.0f, 10.0f, 35.0f, 10.0f)
        composer.startReplaceGroup(-436764124)
        val changedReset = composer.changedInstance(blocker)
        var resetAction = composer.rememberedValue()
        // The button action follows the same rule: it is rebuilt for a new blocker or when nothing
        // is stored yet.
        if (changedReset || resetAction == empty) {
            resetAction = ResetOrDismissAction(blocker, 0)
            composer.updateRememberedValue(resetAction)
        }
        val onDismissAction = resetAction as () -> Unit
        composer.endReplaceGroup()
        TextFieldComposable.render(buttonTextResolved, null, 16.0f, 0L, 0L, buttonStyle, 0, 0, 0L, 0, 0, btnPadding, false, false, false, false, 0L, onDismissAction, composer, 384, 48, 128986)
        composer.endNode()
        // This closes the outer box; the call just above closes the button column. Each
        // composer.startReusableNode() in this function has exactly one matching T(true).
        composer.endNode()
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        // The restart entry receives the original changed value rather than flags, so a rerun
        // works out the blocker and theme bits again.
        endState.d = BoardAccessEvent(blocker, isDarkTheme, changed)
    }
}

fun renderBlockerOptions(blocker: KeyboardBlocker.BulkSharesFinishedBlocker, isDarkTheme: Boolean, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(610327202)
    // This uses the same bit layout as renderBlockerPrompt: a value of 18 after masking with 19
    // means neither blocker nor theme changed.
    val flags = changed or (if (composer.changed(blocker)) 4 else 2) or (if (composer.changed(isDarkTheme)) 32 else 16)
    if ((flags and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = Modifier
        val mod1 = SizeKt.e(modifier, 1.0f)
        val colArrangement = Arrangement.b
        val alignment = Alignment.a_2.j
        val colPolicy = ColumnKt.a(colArrangement, alignment, composer, 6)
        val density = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val colMod = ComposedModifierKt.d(composer, mod1)
        val applier = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        val setDensity = ComposeUiNode.SetMeasurePolicy
        Updater.a(composer, colPolicy, setDensity)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.a(composer, locals, setLocals)
        val setBlock = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        val setLayout = ComposeUiNode.SetModifier
        Updater.a(composer, colMod, setLayout)
        composer.startReplaceGroup(675387396)
        // The close lambda is rebuilt only when the blocker bit is 4. Bit 2 keeps the stored
        // lambda, so it keeps the blocker it was built with until a different blocker arrives.
        val changedParam = (flags and 14) == 4
        var closeAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (changedParam || closeAction == empty) {
            closeAction = InvokeThenUnit(blocker)
            composer.updateRememberedValue(closeAction)
        }
        val onClose = closeAction as () -> Unit
        composer.endReplaceGroup()
        renderCloseButton(isDarkTheme, onClose, composer, (flags shr 3) and 14)
        composer.endNode()
        val mod2 = SizeKt.c(modifier, 1.0f)
        val arrangement = Arrangement.e
        val boxPolicy = RowKt.a(arrangement, Alignment.a_2.m, composer, 6)
        val density2 = composer.compoundKeyHash
        val locals2 = composer.currentCompositionLocalMap
        val boxMod = ComposedModifierKt.d(composer, mod2)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy, setDensity)
        Updater.a(composer, locals2, setLocals)
        if (composer.inserting || composer.rememberedValue() != density2) {
            com.google.firebase.f_2.a(density2, composer, density2, setBlock)
        }
        Updater.a(composer, boxMod, setLayout)
        val boxMod1 = SizeKt.e(modifier, 1.0f)
        // The vertical gaps here are 20 above the title, 30 above the body, 32 above the cancel
        // button, then 30 above and 20 below the close text.
        val boxMod1Padded = PaddingKt.k(boxMod1, 0.0f, 20.0f, 0.0f, 0.0f, 13)
        val boxPolicy2 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density3 = composer.compoundKeyHash
        val locals3 = composer.currentCompositionLocalMap
        val boxMod2 = ComposedModifierKt.d(composer, boxMod1Padded)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy2, setDensity)
        Updater.a(composer, locals3, setLocals)
        if (composer.inserting || composer.rememberedValue() != density3) {
            com.google.firebase.f_2.a(density3, composer, density3, setBlock)
        }
        Updater.a(composer, boxMod2, setLayout)
        // titleArg is the only format argument for the title; bodyArg fills the body string
        // further down.
        val sharesText = StringResources_androidKt.a(2131952342, arrayOf(blocker.titleArg), composer)
        val titleStyle = if (isDarkTheme) Typography.titleDark else Typography.titleLight
        val mod3 = SizeKt.e(modifier, 1.0f)
        val textMod = PaddingKt.i(mod3, 20.0f, 0.0f, 2)
        TextKt.b(sharesText, textMod, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
        composer.endNode()
        val mod4 = SizeKt.e(modifier, 1.0f)
        val mod4Padded = PaddingKt.k(mod4, 0.0f, 30.0f, 0.0f, 0.0f, 13)
        val boxPolicy3 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density4 = composer.compoundKeyHash
        val locals4 = composer.currentCompositionLocalMap
        val boxMod3 = ComposedModifierKt.d(composer, mod4Padded)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy3, setDensity)
        Updater.a(composer, locals4, setLocals)
        if (composer.inserting || composer.rememberedValue() != density4) {
            com.google.firebase.f_2.a(density4, composer, density4, setBlock)
        }
        Updater.a(composer, boxMod3, setLayout)
        val dailySharesText = StringResources_androidKt.a(2131951770, arrayOf(blocker.bodyArg), composer)
        val dailyStyle = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight
        val mod5 = SizeKt.e(modifier, 1.0f)
        val textMod2 = PaddingKt.i(mod5, 20.0f, 0.0f, 2)
        TextKt.b(dailySharesText, textMod2, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, dailyStyle, composer, 48, 0, 65020)
        composer.endNode()
        val buttonMod = SizeKt.e(modifier, 1.0f)
        val buttonAreaMod = PaddingKt.k(buttonMod, 0.0f, 32.0f, 0.0f, 0.0f, 13)
        val boxPolicy4 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density5 = composer.compoundKeyHash
        val locals5 = composer.currentCompositionLocalMap
        val boxMod4 = ComposedModifierKt.d(composer, buttonAreaMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy4, setDensity)
        Updater.a(composer, locals5, setLocals)
        if (composer.inserting || composer.rememberedValue() != density5) {
            com.google.firebase.f_2.a(density5, composer, density5, setBlock)
        }
        Updater.a(composer, boxMod4, setLayout)
        val cancelText = StringResources_androidKt.b(composer, 2131952343)
        val textStyle = Typography.button
        val padding = D.P_2(35.0f, 10.0f, 35.0f, 10.0f)
        composer.startReplaceGroup(1076269373)
        val changedParam2 = (flags and 14) == 4
        var onCancelAction = composer.rememberedValue()
        if (changedParam2 || onCancelAction == empty) {
            onCancelAction = PhoneVerificationUiState(blocker)
            composer.updateRememberedValue(onCancelAction)
        }
        val onCancel = onCancelAction as () -> Unit
        composer.endReplaceGroup()
        TextFieldComposable.render(cancelText, null, 0f, 0L, 0L, textStyle, 0, 0, 0L, 0, 0, padding, false, false, false, false, 0L, onCancel, composer, 0, 48, 128990)
        composer.endNode()
        val closeMod = SizeKt.e(modifier, 1.0f)
        val closeMod2 = PaddingKt.k(closeMod, 0.0f, 30.0f, 0.0f, 20.0f, 5)
        val boxPolicy5 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density6 = composer.compoundKeyHash
        val locals6 = composer.currentCompositionLocalMap
        val boxMod5 = ComposedModifierKt.d(composer, closeMod2)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy5, setDensity)
        Updater.a(composer, locals6, setLocals)
        if (composer.inserting || composer.rememberedValue() != density6) {
            com.google.firebase.f_2.a(density6, composer, density6, setBlock)
        }
        Updater.a(composer, boxMod5, setLayout)
        val closeActionText = StringResources_androidKt.b(composer, 2131952341)
        // The secondary style is used only in the light theme; the dark theme reuses the button
        // style.
        val closeButtonStyle = if (!isDarkTheme) Typography.secondaryLight else textStyle
        val closeButtonTextMod = PaddingKt.i(SizeKt.e(modifier, 1.0f), 20.0f, 0.0f, 2)
        // clickable text without a remembered source from outside; the interaction source is remembered here
        val closeButtonModifier = ComposedModifierKt.a(closeButtonTextMod, NoInspectorInfo, object : Function3 {
            override fun invoke(mod6: Any?, c2: Any?, flags4: Any?): Any? {
                val target = mod6 as Modifier
                val innerComposer = c2 as Composer
                startComposedGroup(flags4 as Number, target, "\$this\$composed", innerComposer, 1578974820)
                innerComposer.J(2104373238)
                var hoisted = innerComposer.v()
                if (hoisted == Composer.Empty) {
                    hoisted = RememberContentHolder.remember(innerComposer)
                }
                innerComposer.D()
                val ripple = hoisted as MutableInteractionSource
                val clickable = target.clickable(interactionSource = ripple, indication = null, onClick = SecondaryTextClick(blocker))
                innerComposer.D()
                return clickable
            }
        })
        TextKt.b(closeActionText, closeButtonModifier, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, closeButtonStyle, composer, 0, 0, 65020)
        composer.endNode()
        composer.endNode()
    }
    val endState2 = composer.endRestartGroup()
    if (endState2 != null) {
        endState2.d = MemberFlowCollector(blocker, isDarkTheme, changed)
    }
}

fun renderDailySharesBlocker(blocker: KeyboardBlocker.DailySharesFinishedBlocker, isDarkTheme: Boolean, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(-1183502420)
    val flags = changed or (if (composer.changed(blocker)) 4 else 2) or (if (composer.changed(isDarkTheme)) 32 else 16)
    if ((flags and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-2012407434)
        val empty = Composer.Empty
        var secondsLeft = composer.rememberedValue()
        if (secondsLeft == empty) {
            // The state is seeded from blocker.secondsLeft only while the slot is empty. A later
            // blocker with another secondsLeft does not reset the running count.
            secondsLeft = SnapshotStateKt.e(blocker.secondsLeft, W.K1_2.a)
            composer.updateRememberedValue(secondsLeft)
        }
        val secondsState = secondsLeft as MutableState<Int>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2012404955)
        var timerEffect = composer.rememberedValue()
        // The timer block is created only when the slot is empty, so it always closes over the
        // first secondsState.
        if (timerEffect == empty) {
            // counts the remaining seconds down once per second until it drops below zero
            val timerBlock: suspend (CoroutineScope) -> Unit = {
                while (secondsState.value >= 0) {
                    // Starting from 2, the value becomes 1, 0 and then -1 at one-second steps, and
                    // the loop exits after that.
                    delay(1000L)
                    secondsState.value = secondsState.value - 1
                }
            }
            timerEffect = timerBlock
            composer.updateRememberedValue(timerEffect)
        }
        val timerFunc = timerEffect as suspend (CoroutineScope) -> Unit
        composer.endReplaceGroup()
        EffectsKt.d(composer, Unit, timerFunc)
        val modifier = Modifier
        val mod1 = SizeKt.e(modifier, 1.0f)
        val colArrangement = Arrangement.b
        val alignment = Alignment.a_2.j
        val colPolicy = ColumnKt.a(colArrangement, alignment, composer, 6)
        val density = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val colMod = ComposedModifierKt.d(composer, mod1)
        val secondsReadable: State<Int> = secondsState
        val applier = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        val setDensity = ComposeUiNode.SetMeasurePolicy
        Updater.a(composer, colPolicy, setDensity)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.a(composer, locals, setLocals)
        val setBlock = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        val setLayout = ComposeUiNode.SetModifier
        Updater.a(composer, colMod, setLayout)
        composer.startReplaceGroup(2134983005)
        val changedDispatch = (flags and 14) == 4
        var dispatchAction = composer.rememberedValue()
        if (changedDispatch || dispatchAction == empty) {
            dispatchAction = DispatchAction(blocker, 1)
            composer.updateRememberedValue(dispatchAction)
        }
        val onClose = dispatchAction as () -> Unit
        composer.endReplaceGroup()
        renderCloseButton(isDarkTheme, onClose, composer, (flags shr 3) and 14)
        composer.endNode()
        val mod2 = SizeKt.c(modifier, 1.0f)
        val arrangement = Arrangement.e
        val boxPolicy = RowKt.a(arrangement, Alignment.a_2.m, composer, 6)
        val density2 = composer.compoundKeyHash
        val locals2 = composer.currentCompositionLocalMap
        val boxMod = ComposedModifierKt.d(composer, mod2)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy, setDensity)
        Updater.a(composer, locals2, setLocals)
        if (composer.inserting || composer.rememberedValue() != density2) {
            com.google.firebase.f_2.a(density2, composer, density2, setBlock)
        }
        Updater.a(composer, boxMod, setLayout)
        val mod3 = SizeKt.e(modifier, 1.0f)
        // The vertical gaps here are 20 above the title, 30 above the body, 22 above the countdown
        // and 30 above the cancel button.
        val mod3p = PaddingKt.k(mod3, 0.0f, 20.0f, 0.0f, 0.0f, 13)
        val boxPolicy2 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density3 = composer.compoundKeyHash
        val locals3 = composer.currentCompositionLocalMap
        val boxMod2 = ComposedModifierKt.d(composer, mod3p)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy2, setDensity)
        Updater.a(composer, locals3, setLocals)
        if (composer.inserting || composer.rememberedValue() != density3) {
            com.google.firebase.f_2.a(density3, composer, density3, setBlock)
        }
        Updater.a(composer, boxMod2, setLayout)
        val titleText = StringResources_androidKt.b(composer, 2131952325)
        val titleStyle = if (isDarkTheme) Typography.titleDark else Typography.titleLight
        val mod4 = SizeKt.e(modifier, 1.0f)
        val textMod = PaddingKt.i(mod4, 20.0f, 0.0f, 2)
        TextKt.b(titleText, textMod, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
        composer.endNode()
        val mod5 = SizeKt.e(modifier, 1.0f)
        val mod5p = PaddingKt.k(mod5, 0.0f, 30.0f, 0.0f, 0.0f, 13)
        val boxPolicy3 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density4 = composer.compoundKeyHash
        val locals4 = composer.currentCompositionLocalMap
        val boxMod3 = ComposedModifierKt.d(composer, mod5p)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy3, setDensity)
        Updater.a(composer, locals4, setLocals)
        if (composer.inserting || composer.rememberedValue() != density4) {
            com.google.firebase.f_2.a(density4, composer, density4, setBlock)
        }
        Updater.a(composer, boxMod3, setLayout)
        val dailySharesText = StringResources_androidKt.a(2131952328, arrayOf(blocker.bodyArg), composer)
        val dailyStyle = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight
        val mod6 = SizeKt.e(modifier, 1.0f)
        val textMod2 = PaddingKt.i(mod6, 20.0f, 0.0f, 2)
        TextKt.b(dailySharesText, textMod2, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, dailyStyle, composer, 48, 0, 65020)
        composer.endNode()
        val mod7 = SizeKt.e(modifier, 1.0f)
        val mod7p = PaddingKt.k(mod7, 0.0f, 22.0f, 0.0f, 0.0f, 13)
        val boxPolicy4 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density5 = composer.compoundKeyHash
        val locals5 = composer.currentCompositionLocalMap
        val boxMod4 = ComposedModifierKt.d(composer, mod7p)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy4, setDensity)
        Updater.a(composer, locals5, setLocals)
        if (composer.inserting || composer.rememberedValue() != density5) {
            com.google.firebase.f_2.a(density5, composer, density5, setBlock)
        }
        Updater.a(composer, boxMod4, setLayout)
        // renderCountdown is handed a plain Int, so each new second arrives as a changed argument.
        val countdownValue = secondsReadable.value
        renderCountdown(countdownValue, composer, 0)
        composer.endNode()
        val mod8 = SizeKt.e(modifier, 1.0f)
        val mod8p = PaddingKt.k(mod8, 0.0f, 30.0f, 0.0f, 0.0f, 13)
        val boxPolicy5 = ColumnKt.a(arrangement, alignment, composer, 6)
        val density6 = composer.compoundKeyHash
        val locals6 = composer.currentCompositionLocalMap
        val boxMod5 = ComposedModifierKt.d(composer, mod8p)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy5, setDensity)
        Updater.a(composer, locals6, setLocals)
        if (composer.inserting || composer.rememberedValue() != density6) {
            com.google.firebase.f_2.a(density6, composer, density6, setBlock)
        }
        Updater.a(composer, boxMod5, setLayout)
        val cancelText = StringResources_androidKt.b(composer, 2131952343)
        val textStyle = Typography.button
        val padding = D.P_2(35.0f, 10.0f, 35.0f, 10.0f)
        composer.startReplaceGroup(-993673386)
        val changedClose = (flags and 14) == 4
        var closeAction = composer.rememberedValue()
        if (changedClose || closeAction == empty) {
            closeAction = AddLinkFragment(blocker)
            composer.updateRememberedValue(closeAction)
        }
        val onCancel = closeAction as () -> Unit
        composer.endReplaceGroup()
        TextFieldComposable.render(cancelText, null, 0f, 0L, 0L, textStyle, 0, 0, 0L, 0, 0, padding, false, false, false, false, 0L, onCancel, composer, 0, 48, 128990)
        composer.endNode()
        composer.endNode()
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        endState.d = DailySharesBlockerUpdate(blocker, isDarkTheme, changed)
    }
}

fun renderBlocker(blocker: KeyboardBlocker?, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(173760253)
    // Only the blocker bit is tested here. An unchanged blocker with changed 0 gives (2 and 3) =
    // 2, so the body may be skipped.
    if ((((if (composer.changed(blocker)) 4 else 2) or changed) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A null blocker draws nothing, not even the dimmed overlay. Both paths return here, so
        // the trailing store at the end of the function is never reached for null; the restart
        // entry is set here instead.
        if (blocker == null) {
            val emptyState = composer.endRestartGroup()
            if (emptyState != null) {
                emptyState.d = BlockerEmptyRestart(blocker, changed)
                return
            }
            return
        }
        // The theme is read once and passed to every child screen so they all agree. Children
        // receive changed 0, so each one works out its own blocker and theme bits.
        val isDarkTheme = DarkThemeKt.a(composer)
        val backgroundMod = BackgroundKt.b(
            SizeKt.c(Modifier, 1.0f),
            ColorKt.d(if (isDarkTheme) 3858759680L else 3875536895L),
            RectangleShapeKt.a
        )
        // the full-size overlay takes the taps itself
        val overlayMod = ComposedModifierKt.a(backgroundMod, NoInspectorInfo, object : Function3 {
            override fun invoke(mod: Any?, c2: Any?, flags: Any?): Any? {
                val target = mod as Modifier
                val innerComposer = c2 as Composer
                startComposedGroup(flags as Number, target, "\$this\$composed", innerComposer, 1578974820)
                innerComposer.J(2104373238)
                var hoisted = innerComposer.v()
                if (hoisted == Composer.Empty) {
                    hoisted = RememberContentHolder.remember(innerComposer)
                }
                innerComposer.D()
                val ripple = hoisted as MutableInteractionSource
                val clickable = target.clickable(interactionSource = ripple, indication = null, onClick = OverlayClick())
                innerComposer.D()
                return clickable
            }
        })
        val boxPolicy = BoxKt.e(Alignment.a_2.a, false)
        val density = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val boxMod = ComposedModifierKt.d(composer, overlayMod)
        val applier = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setBlock = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        Updater.a(composer, boxMod, ComposeUiNode.SetModifier)
        if (blocker is KeyboardBlocker.BulkSharesFinishedBlocker) {
            composer.startReplaceGroup(-1142452735)
            renderBlockerOptions(blocker, isDarkTheme, composer, 0)
            composer.endReplaceGroup()
        } else if (blocker is KeyboardBlocker.DailySharesFinishedBlocker) {
            composer.startReplaceGroup(-1142449534)
            renderDailySharesBlocker(blocker, isDarkTheme, composer, 0)
            composer.endReplaceGroup()
        } else {
            // Only the three KeyboardBlocker subtypes handled above render. Any other subtype
            // throws after its group is closed, so a new subtype needs its own branch.
            if (blocker !is KeyboardBlocker.BoardsLimitsBlocker) {
                composer.startReplaceGroup(-1142454885)
                composer.endReplaceGroup()
                throw Cf.p_2(0)
            }
            composer.startReplaceGroup(-1142446525)
            renderBlockerPrompt(blocker, isDarkTheme, composer, 0)
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        endState.d = BlockerRestart(blocker, changed)
    }
}

fun renderCloseButton(isDarkTheme: Boolean, onClose: () -> Unit, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(-1717819013)
    var flags = changed
    // If a caller has already filled bit 2 or bit 4, that decides isDarkTheme, so the check here
    // runs only when both bits are zero. The blocker screens pass at most 14, which never sets 16
    // or 32, so the onClose check below always runs for them.
    if ((changed and 6) == 0) {
        flags = changed or (if (composer.changed(isDarkTheme)) 4 else 2)
    }
    if ((changed and 48) == 0) {
        flags = flags or (if (composer.changedInstance(onClose)) 32 else 16)
    }
    if ((flags and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val icon = PainterResources_androidKt.a(2131231357, composer, 0)
        val paddingMod = PaddingKt.k(Modifier, 0.0f, 20.0f, 20.0f, 0.0f, 9)
        val clickableMod = ComposedModifierKt.a(paddingMod, NoInspectorInfo, object : Function3 {
            override fun invoke(mod: Any?, c2: Any?, flags2: Any?): Any? {
                val target = mod as Modifier
                val innerComposer = c2 as Composer
                startComposedGroup(flags2 as Number, target, "\$this\$composed", innerComposer, 1578974820)
                innerComposer.J(2104373238)
                var hoisted = innerComposer.v()
                if (hoisted == Composer.Empty) {
                    hoisted = RememberContentHolder.remember(innerComposer)
                }
                innerComposer.D()
                val ripple = hoisted as MutableInteractionSource
                val clickable = target.clickable(interactionSource = ripple, indication = null, onClick = ValidationResult(onClose))
                innerComposer.D()
                return clickable
            }
        })
        // The close icon follows the theme: accent in dark mode, neutral in light mode.
        val colorLong: Long = if (isDarkTheme) ColorTokens.accent else ColorTokens.neutral
        val tint = p0.v0_2(colorLong, 5,
            if (Build.VERSION.SDK_INT >= 29) {
                p0.x0_2.a.a(colorLong, 5)
            } else {
                PorterDuffColorFilter(ColorKt.k(colorLong), p0.g0_2.b(5))
            }
        )
        // "Close" is the content description that accessibility services read for the icon.
        ImageKt.a(icon, "Close", clickableMod, null, null, 0f, tint, composer, 48, 56)
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        endState.d = ContentRepositoryImpl(isDarkTheme, onClose, changed)
    }
}

fun renderTwoDigitNumber(number: Int, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(-731547496)
    val flags = changed or (if (composer.changed(number)) 4 else 2)
    if ((flags and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val sizeDp = 34.0f
        val modifier = Modifier
        // Each cell is a fixed 34 by 34 square, whatever the width of its text.
        val sizedMod = SizeKt.a(modifier, sizeDp, sizeDp)
        val bgModifier = BackgroundKt.b(sizedMod, ColorTokens.accent, RoundedCornerShapeKt.c(6))
        val boxPolicy = BoxKt.e(Alignment.a_2.a, false)
        val density = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val boxMod = ComposedModifierKt.d(composer, bgModifier)
        val applier = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setBlock = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        Updater.a(composer, boxMod, ComposeUiNode.SetModifier)
        // "%02d" pads to at least two digits: 7 becomes "07" and 0 becomes "00". Values of 100 or
        // more keep every digit, so 123 stays "123".
        val formatted = PlaybackStateBundleParser.formatMessage(arrayOf(number), 1, "%02d", "format(...)")
        val textStyle = Typography.digit
        val paddedMod = PaddingKt.i(modifier, 4.0f, 0.0f, 2)
        val alignedMod = BoxScopeInstance.a.a(paddedMod, Alignment.a_2.e)
        TextKt.b(formatted, alignedMod, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532)
        composer.endNode()
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        endState.d = ComposableBridge(number, changed)
    }
}

fun renderCountdown(totalSeconds: Int, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(1207886441)
    val flags = changed or (if (composer.changed(totalSeconds)) 4 else 2)
    if ((flags and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The three parts of the split are drawn in order first, second, third, with a 10-wide
        // spacer between neighbours. The row content is therefore 3 × 34 + 2 × 10 = 122 wide.
        val split = DigitSplitter.split(totalSeconds)
        val modifier = Modifier
        val mod = SizeKt.e(modifier, 1.0f)
        val boxPolicy = ColumnKt.a(Arrangement.e, Alignment.a_2.k, composer, 54)
        val density = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val boxMod = ComposedModifierKt.d(composer, mod)
        val applier = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater.a(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setBlock = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        Updater.a(composer, boxMod, ComposeUiNode.SetModifier)
        renderTwoDigitNumber(split.first, composer, 0)
        val gap = 10.0f
        renderSpacer(PaddingKt.i(modifier, gap, 0.0f, 2), composer, 6)
        renderTwoDigitNumber(split.second, composer, 0)
        renderSpacer(PaddingKt.i(modifier, gap, 0.0f, 2), composer, 6)
        renderTwoDigitNumber(split.third, composer, 0)
        composer.endNode()
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        endState.d = ComposableBridgeCountdown(totalSeconds, changed)
    }
}

fun renderSpacer(modifier: Modifier, composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(-488302861)
    // Callers pass 6, and 6 and 3 = 2, so the spacer body can be skipped. Passing 0 gives 0 and 3
    // = 0, and the body then always runs.
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The spacer factory takes no arguments, so it is created once for this call and never
        // rebuilt.
        composer.startReplaceGroup(1575052740)
        var value = composer.rememberedValue()
        if (value == Composer.Empty) {
            value = BillingPeriod()
            composer.updateRememberedValue(value)
        }
        val factory = value as (Any) -> Unit
        composer.endReplaceGroup()
        y.v_2.a(modifier, factory, composer, 54)
    }
    val endState = composer.endRestartGroup()
    if (endState != null) {
        endState.d = FolderSnapshotListener(modifier, changed)
    }
}
