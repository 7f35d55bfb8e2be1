package app.banner2

import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.media.bundle.PlaybackStateBundleParser
import app.telrilix.ui.DispatchAction
import digits.DigitSplitter
import ih.delay
import app.keyboard.state.KeyboardBlocker
import textfield.TextFieldComposable
import app.timing.ComposeHelpersKt
import unnamed.ColorTokens
import unnamed.Typography

fun renderBlockerPrompt(blocker: KeyboardBlocker.BoardsLimitsBlocker, isDarkTheme: Boolean, composer: W.n_2, changed: Int) {
    val composer = composer.h(-1395630992)
    // Bit 4 or 2 records whether blocker differs from the stored value, and bit 32 or 16 does the
    // same for isDarkTheme. With changed 0 and nothing new, flags is 0|2|16 = 18, and 18 and 19 =
    // 18, so the body may be skipped. A new blocker gives 4|16 = 20, which masks to 16. A new
    // theme gives 2|32 = 34, which masks to 2. Either one forces the body to run.
    val flags = changed or (if (composer.x(blocker)) 4 else 2) or (if (composer.a(isDarkTheme)) 32 else 16)
    if ((flags and 19) == 18 && composer.i()) {
        composer.C()
    } else {
        composer.J(-1052421626)
        // showClose only controls whether the close-button column is drawn. The group opened just
        // above is closed right after the if on both paths, so that pair must stay outside the
        // branch.
        val showClose = blocker.showClose
        val titleText = blocker.body
        val modifier = androidx.compose.ui.d_2.a_2.a
        val empty = W.n_2.a_2.a
        val alignment = i0.b_2.a_2.j
        if (showClose) {
            val fillMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
            val columnPolicy = D.X_2.a(D.b_2.b, alignment, composer, 6)
            val density = composer.P
            val locals = composer.P()
            val layoutMod = androidx.compose.ui.c_2.d(composer, fillMod)
            val applier = H0.g_2.a_2.b
            composer.A()
            if (composer.O) {
                composer.B(applier)
            } else {
                composer.n()
            }
            W.M1_2.a(composer, columnPolicy, H0.g_2.a_2.e_4)
            W.M1_2.a(composer, locals, H0.g_2.a_2.d_4)
            val block = H0.g_2.a_2.f_4
            if (composer.O || composer.v() != density) {
                com.google.firebase.f_2.a(density, composer, density, block)
            }
            W.M1_2.a(composer, layoutMod, H0.g_2.a_2.c)
            composer.J(-671643029)
            val changedTitle = composer.x(blocker)
            var accessAction = composer.v()
            if (changedTitle || accessAction == empty) {
                // This is keyed on composer.x(blocker) instead of the flags bit, so the close
                // action is rebuilt whenever that check reports a new blocker or the slot is still
                // empty.
                accessAction = SelbeTroViewModel(blocker)
                composer.o(accessAction)
            }
            val onClose = accessAction as () -> Unit
            composer.T(false)
            // Shifting by 3 moves the isDarkTheme bits into renderCloseButton's first-parameter
            // slots, so 32 becomes 4 and 16 becomes 2. The mask 14 drops the blocker bits. With
            // flags 34 the close button receives 4; with flags 20 it receives 2.
            renderCloseButton(isDarkTheme, onClose, composer, (flags shr 3) and 14)
            composer.T(true)
        }
        composer.T(false)
        val wrapContentMod = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
        val arrangement = D.b_2.e
        val boxPolicy = D.n_2.a(arrangement, i0.b_2.a_2.m, composer, 6)
        val density2 = composer.P
        val locals2 = composer.P()
        val boxLayoutMod = androidx.compose.ui.c_2.d(composer, wrapContentMod)
        val boxApplier = H0.g_2.a_2.b
        composer.A()
        if (composer.O) {
            composer.B(boxApplier)
        } else {
            composer.n()
        }
        val setDensity = H0.g_2.a_2.e_4
        W.M1_2.a(composer, boxPolicy, setDensity)
        val setLocals = H0.g_2.a_2.d_4
        W.M1_2.a(composer, locals2, setLocals)
        val setBlock = H0.g_2.a_2.f_4
        if (composer.O || composer.v() != density2) {
            com.google.firebase.f_2.a(density2, composer, density2, setBlock)
        }
        val setLayout = H0.g_2.a_2.c
        W.M1_2.a(composer, boxLayoutMod, setLayout)
        val paddedMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        // The vertical gaps in this screen are 20 above the title, 15 above the body and 25 above
        // the button. Changing one shifts every row below it.
        val paddingMod = androidx.compose.foundation.layout.f_2.k(paddedMod, 0.0f, 20.0f, 0.0f, 0.0f, 13)
        val columnPolicy2 = D.X_2.a(arrangement, alignment, composer, 6)
        val density3 = composer.P
        val locals3 = composer.P()
        val columnMod2 = androidx.compose.ui.c_2.d(composer, paddingMod)
        composer.A()
        if (composer.O) {
            composer.B(boxApplier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, columnPolicy2, setDensity)
        W.M1_2.a(composer, locals3, setLocals)
        if (composer.O || composer.v() != density3) {
            com.google.firebase.f_2.a(density3, composer, density3, setBlock)
        }
        W.M1_2.a(composer, columnMod2, setLayout)
        val titleResolved = M0.i_2.b(composer, blocker.title)
        val headlineStyle = if (isDarkTheme) Typography.titleDark else Typography.titleLight
        val titleTextMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        // In this screen the title and body texts are inset 30 on each side, while the other
        // blocker screens use 20.
        val titleTextPadded = androidx.compose.foundation.layout.f_2.i(titleTextMod, 30.0f, 0.0f, 2)
        R.U4_2.b(titleResolved, titleTextPadded, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 48, 0, 65020)
        composer.T(true)
        val warningTextMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val warningPaddingMod = androidx.compose.foundation.layout.f_2.k(warningTextMod, 0.0f, 15.0f, 0.0f, 0.0f, 13)
        val columnPolicy3 = D.X_2.a(arrangement, alignment, composer, 6)
        val density4 = composer.P
        val locals4 = composer.P()
        val columnMod3 = androidx.compose.ui.c_2.d(composer, warningPaddingMod)
        composer.A()
        if (composer.O) {
            composer.B(boxApplier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, columnPolicy3, setDensity)
        W.M1_2.a(composer, locals4, setLocals)
        if (composer.O || composer.v() != density4) {
            com.google.firebase.f_2.a(density4, composer, density4, setBlock)
        }
        W.M1_2.a(composer, columnMod3, setLayout)
        val btnTextMod2 = blocker.bodyStringArg
        composer.J(-436789678)
        // When bodyStringArg is null, formattedWarning stays null and the body resource is looked
        // up below as plain text. Otherwise the body is formatted with that single argument.
        val formattedWarning = if (btnTextMod2 == null) {
            null
        } else {
            M0.i_2.a(titleText, arrayOf(btnTextMod2), composer)
        }
        composer.T(false)
        composer.J(-436790359)
        val blockTitle = formattedWarning ?: M0.i_2.b(composer, titleText)
        composer.T(false)
        val reasonStyle = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight
        val reasonTextMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val reasonTextPadded = androidx.compose.foundation.layout.f_2.i(reasonTextMod, 30.0f, 0.0f, 2)
        R.U4_2.b(blockTitle, reasonTextPadded, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, reasonStyle, composer, 48, 0, 65020)
        composer.T(true)
        val buttonPaddedMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val buttonPaddingMod = androidx.compose.foundation.layout.f_2.k(buttonPaddedMod, 0.0f, 25.0f, 0.0f, 0.0f, 13)
        val columnPolicy4 = D.X_2.a(arrangement, alignment, composer, 6)
        val density5 = composer.P
        val locals5 = composer.P()
        val columnMod4 = androidx.compose.ui.c_2.d(composer, buttonPaddingMod)
        composer.A()
        if (composer.O) {
            composer.B(boxApplier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, columnPolicy4, setDensity)
        W.M1_2.a(composer, locals5, setLocals)
        if (composer.O || composer.v() != density5) {
            com.google.firebase.f_2.a(density5, composer, density5, setBlock)
        }
        W.M1_2.a(composer, columnMod4, setLayout)
        val buttonTextResolved = M0.i_2.b(composer, blocker.buttonText)
        val buttonStyle = Typography.button
        val btnPadding = D.P_2(35.0f, 10.0f, 35.0f, 10.0f)
        composer.J(-436764124)
        val changedReset = composer.x(blocker)
        var resetAction = composer.v()
        // The button action follows the same rule: it is rebuilt for a new blocker or when nothing
        // is stored yet.
        if (changedReset || resetAction == empty) {
            resetAction = ResetOrDismissAction(blocker, 0)
            composer.o(resetAction)
        }
        val onDismissAction = resetAction as () -> Unit
        composer.T(false)
        TextFieldComposable.render(buttonTextResolved, null, 16.0f, 0L, 0L, buttonStyle, 0, 0, 0L, 0, 0, btnPadding, false, false, false, false, 0L, onDismissAction, composer, 384, 48, 128986)
        composer.T(true)
        // This closes the outer box; the call just above closes the button column. Each
        // composer.A() in this function has exactly one matching T(true).
        composer.T(true)
    }
    val endState = composer.V()
    if (endState != null) {
        // The restart entry receives the original changed value rather than flags, so a rerun
        // works out the blocker and theme bits again.
        endState.d = BoardAccessEvent(blocker, isDarkTheme, changed)
    }
}

fun renderBlockerOptions(blocker: KeyboardBlocker.BulkSharesFinishedBlocker, isDarkTheme: Boolean, composer: W.n_2, changed: Int) {
    val composer = composer.h(610327202)
    // This uses the same bit layout as renderBlockerPrompt: a value of 18 after masking with 19
    // means neither blocker nor theme changed.
    val flags = changed or (if (composer.I(blocker)) 4 else 2) or (if (composer.a(isDarkTheme)) 32 else 16)
    if ((flags and 19) == 18 && composer.i()) {
        composer.C()
    } else {
        val modifier = androidx.compose.ui.d_2.a_2.a
        val mod1 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val colArrangement = D.b_2.b
        val alignment = i0.b_2.a_2.j
        val colPolicy = D.X_2.a(colArrangement, alignment, composer, 6)
        val density = composer.P
        val locals = composer.P()
        val colMod = androidx.compose.ui.c_2.d(composer, mod1)
        val applier = H0.g_2.a_2.b
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        val setDensity = H0.g_2.a_2.e_4
        W.M1_2.a(composer, colPolicy, setDensity)
        val setLocals = H0.g_2.a_2.d_4
        W.M1_2.a(composer, locals, setLocals)
        val setBlock = H0.g_2.a_2.f_4
        if (composer.O || composer.v() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        val setLayout = H0.g_2.a_2.c
        W.M1_2.a(composer, colMod, setLayout)
        composer.J(675387396)
        // The close lambda is rebuilt only when the blocker bit is 4. Bit 2 keeps the stored
        // lambda, so it keeps the blocker it was built with until a different blocker arrives.
        val changedParam = (flags and 14) == 4
        var closeAction = composer.v()
        val empty = W.n_2.a_2.a
        if (changedParam || closeAction == empty) {
            closeAction = InvokeThenUnit(blocker)
            composer.o(closeAction)
        }
        val onClose = closeAction as () -> Unit
        composer.T(false)
        renderCloseButton(isDarkTheme, onClose, composer, (flags shr 3) and 14)
        composer.T(true)
        val mod2 = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
        val arrangement = D.b_2.e
        val boxPolicy = D.n_2.a(arrangement, i0.b_2.a_2.m, composer, 6)
        val density2 = composer.P
        val locals2 = composer.P()
        val boxMod = androidx.compose.ui.c_2.d(composer, mod2)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy, setDensity)
        W.M1_2.a(composer, locals2, setLocals)
        if (composer.O || composer.v() != density2) {
            com.google.firebase.f_2.a(density2, composer, density2, setBlock)
        }
        W.M1_2.a(composer, boxMod, setLayout)
        val boxMod1 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        // The vertical gaps here are 20 above the title, 30 above the body, 32 above the cancel
        // button, then 30 above and 20 below the close text.
        val boxMod1Padded = androidx.compose.foundation.layout.f_2.k(boxMod1, 0.0f, 20.0f, 0.0f, 0.0f, 13)
        val boxPolicy2 = D.X_2.a(arrangement, alignment, composer, 6)
        val density3 = composer.P
        val locals3 = composer.P()
        val boxMod2 = androidx.compose.ui.c_2.d(composer, boxMod1Padded)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy2, setDensity)
        W.M1_2.a(composer, locals3, setLocals)
        if (composer.O || composer.v() != density3) {
            com.google.firebase.f_2.a(density3, composer, density3, setBlock)
        }
        W.M1_2.a(composer, boxMod2, setLayout)
        // titleArg is the only format argument for the title; bodyArg fills the body string
        // further down.
        val sharesText = M0.i_2.a(2131952342, arrayOf(blocker.titleArg), composer)
        val titleStyle = if (isDarkTheme) Typography.titleDark else Typography.titleLight
        val mod3 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val textMod = androidx.compose.foundation.layout.f_2.i(mod3, 20.0f, 0.0f, 2)
        R.U4_2.b(sharesText, textMod, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
        composer.T(true)
        val mod4 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val mod4Padded = androidx.compose.foundation.layout.f_2.k(mod4, 0.0f, 30.0f, 0.0f, 0.0f, 13)
        val boxPolicy3 = D.X_2.a(arrangement, alignment, composer, 6)
        val density4 = composer.P
        val locals4 = composer.P()
        val boxMod3 = androidx.compose.ui.c_2.d(composer, mod4Padded)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy3, setDensity)
        W.M1_2.a(composer, locals4, setLocals)
        if (composer.O || composer.v() != density4) {
            com.google.firebase.f_2.a(density4, composer, density4, setBlock)
        }
        W.M1_2.a(composer, boxMod3, setLayout)
        val dailySharesText = M0.i_2.a(2131951770, arrayOf(blocker.bodyArg), composer)
        val dailyStyle = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight
        val mod5 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val textMod2 = androidx.compose.foundation.layout.f_2.i(mod5, 20.0f, 0.0f, 2)
        R.U4_2.b(dailySharesText, textMod2, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, dailyStyle, composer, 48, 0, 65020)
        composer.T(true)
        val buttonMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val buttonAreaMod = androidx.compose.foundation.layout.f_2.k(buttonMod, 0.0f, 32.0f, 0.0f, 0.0f, 13)
        val boxPolicy4 = D.X_2.a(arrangement, alignment, composer, 6)
        val density5 = composer.P
        val locals5 = composer.P()
        val boxMod4 = androidx.compose.ui.c_2.d(composer, buttonAreaMod)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy4, setDensity)
        W.M1_2.a(composer, locals5, setLocals)
        if (composer.O || composer.v() != density5) {
            com.google.firebase.f_2.a(density5, composer, density5, setBlock)
        }
        W.M1_2.a(composer, boxMod4, setLayout)
        val cancelText = M0.i_2.b(composer, 2131952343)
        val textStyle = Typography.button
        val padding = D.P_2(35.0f, 10.0f, 35.0f, 10.0f)
        composer.J(1076269373)
        val changedParam2 = (flags and 14) == 4
        var onCancelAction = composer.v()
        if (changedParam2 || onCancelAction == empty) {
            onCancelAction = PhoneVerificationUiState(blocker)
            composer.o(onCancelAction)
        }
        val onCancel = onCancelAction as () -> Unit
        composer.T(false)
        TextFieldComposable.render(cancelText, null, 0f, 0L, 0L, textStyle, 0, 0, 0L, 0, 0, padding, false, false, false, false, 0L, onCancel, composer, 0, 48, 128990)
        composer.T(true)
        val closeMod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val closeMod2 = androidx.compose.foundation.layout.f_2.k(closeMod, 0.0f, 30.0f, 0.0f, 20.0f, 5)
        val boxPolicy5 = D.X_2.a(arrangement, alignment, composer, 6)
        val density6 = composer.P
        val locals6 = composer.P()
        val boxMod5 = androidx.compose.ui.c_2.d(composer, closeMod2)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy5, setDensity)
        W.M1_2.a(composer, locals6, setLocals)
        if (composer.O || composer.v() != density6) {
            com.google.firebase.f_2.a(density6, composer, density6, setBlock)
        }
        W.M1_2.a(composer, boxMod5, setLayout)
        val closeActionText = M0.i_2.b(composer, 2131952341)
        // The secondary style is used only in the light theme; the dark theme reuses the button
        // style.
        val closeButtonStyle = if (!isDarkTheme) Typography.secondaryLight else textStyle
        val closeButtonTextMod = androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.g_2.e(modifier, 1.0f), 20.0f, 0.0f, 2)
        // clickable text without a remembered source from outside; the interaction source is remembered here
        val closeButtonModifier = androidx.compose.ui.c_2.a(closeButtonTextMod, I0.b1_2.a_5, object : Pf.n_2 {
            override fun invoke(mod6: Any?, c2: Any?, flags4: Any?): Any? {
                val target = mod6 as androidx.compose.ui.d_2
                val innerComposer = c2 as W.n_2
                ComposeHelpersKt.startComposedGroup(flags4 as Number, target, "\$this\$composed", innerComposer, 1578974820)
                innerComposer.J(2104373238)
                var hoisted = innerComposer.v()
                if (hoisted == W.n_2.a_2.a) {
                    hoisted = y.x_2.a(innerComposer)
                }
                innerComposer.D()
                val ripple = hoisted as C.k_2
                val clickable = androidx.compose.foundation.b_2.b(target, ripple, null, false, null, SecondaryTextClick(blocker), 28)
                innerComposer.D()
                return clickable
            }
        })
        R.U4_2.b(closeActionText, closeButtonModifier, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, closeButtonStyle, composer, 0, 0, 65020)
        composer.T(true)
        composer.T(true)
    }
    val endState2 = composer.V()
    if (endState2 != null) {
        endState2.d = MemberFlowCollector(blocker, isDarkTheme, changed)
    }
}

fun renderDailySharesBlocker(blocker: KeyboardBlocker.DailySharesFinishedBlocker, isDarkTheme: Boolean, composer: W.n_2, changed: Int) {
    val composer = composer.h(-1183502420)
    val flags = changed or (if (composer.I(blocker)) 4 else 2) or (if (composer.a(isDarkTheme)) 32 else 16)
    if ((flags and 19) == 18 && composer.i()) {
        composer.C()
    } else {
        composer.J(-2012407434)
        val empty = W.n_2.a_2.a
        var secondsLeft = composer.v()
        if (secondsLeft == empty) {
            // The state is seeded from blocker.secondsLeft only while the slot is empty. A later
            // blocker with another secondsLeft does not reset the running count.
            secondsLeft = W.w1_2.e(blocker.secondsLeft, W.K1_2.a)
            composer.o(secondsLeft)
        }
        val secondsState = secondsLeft as W.w0_2<Int>
        composer.T(false)
        composer.J(-2012404955)
        var timerEffect = composer.v()
        // The timer block is created only when the slot is empty, so it always closes over the
        // first secondsState.
        if (timerEffect == empty) {
            // counts the remaining seconds down once per second until it drops below zero
            val timerBlock: suspend (ih.K_2) -> Unit = {
                while (secondsState.value >= 0) {
                    // Starting from 2, the value becomes 1, 0 and then -1 at one-second steps, and
                    // the loop exits after that.
                    delay(1000L)
                    secondsState.value = secondsState.value - 1
                }
            }
            timerEffect = timerBlock
            composer.o(timerEffect)
        }
        val timerFunc = timerEffect as suspend (ih.K_2) -> Unit
        composer.T(false)
        W.Y_2.d(composer, Unit, timerFunc)
        val modifier = androidx.compose.ui.d_2.a_2.a
        val mod1 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val colArrangement = D.b_2.b
        val alignment = i0.b_2.a_2.j
        val colPolicy = D.X_2.a(colArrangement, alignment, composer, 6)
        val density = composer.P
        val locals = composer.P()
        val colMod = androidx.compose.ui.c_2.d(composer, mod1)
        val secondsReadable: W.H1_2<Int> = secondsState
        val applier = H0.g_2.a_2.b
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        val setDensity = H0.g_2.a_2.e_4
        W.M1_2.a(composer, colPolicy, setDensity)
        val setLocals = H0.g_2.a_2.d_4
        W.M1_2.a(composer, locals, setLocals)
        val setBlock = H0.g_2.a_2.f_4
        if (composer.O || composer.v() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        val setLayout = H0.g_2.a_2.c
        W.M1_2.a(composer, colMod, setLayout)
        composer.J(2134983005)
        val changedDispatch = (flags and 14) == 4
        var dispatchAction = composer.v()
        if (changedDispatch || dispatchAction == empty) {
            dispatchAction = DispatchAction(blocker, 1)
            composer.o(dispatchAction)
        }
        val onClose = dispatchAction as () -> Unit
        composer.T(false)
        renderCloseButton(isDarkTheme, onClose, composer, (flags shr 3) and 14)
        composer.T(true)
        val mod2 = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
        val arrangement = D.b_2.e
        val boxPolicy = D.n_2.a(arrangement, i0.b_2.a_2.m, composer, 6)
        val density2 = composer.P
        val locals2 = composer.P()
        val boxMod = androidx.compose.ui.c_2.d(composer, mod2)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy, setDensity)
        W.M1_2.a(composer, locals2, setLocals)
        if (composer.O || composer.v() != density2) {
            com.google.firebase.f_2.a(density2, composer, density2, setBlock)
        }
        W.M1_2.a(composer, boxMod, setLayout)
        val mod3 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        // The vertical gaps here are 20 above the title, 30 above the body, 22 above the countdown
        // and 30 above the cancel button.
        val mod3p = androidx.compose.foundation.layout.f_2.k(mod3, 0.0f, 20.0f, 0.0f, 0.0f, 13)
        val boxPolicy2 = D.X_2.a(arrangement, alignment, composer, 6)
        val density3 = composer.P
        val locals3 = composer.P()
        val boxMod2 = androidx.compose.ui.c_2.d(composer, mod3p)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy2, setDensity)
        W.M1_2.a(composer, locals3, setLocals)
        if (composer.O || composer.v() != density3) {
            com.google.firebase.f_2.a(density3, composer, density3, setBlock)
        }
        W.M1_2.a(composer, boxMod2, setLayout)
        val titleText = M0.i_2.b(composer, 2131952325)
        val titleStyle = if (isDarkTheme) Typography.titleDark else Typography.titleLight
        val mod4 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val textMod = androidx.compose.foundation.layout.f_2.i(mod4, 20.0f, 0.0f, 2)
        R.U4_2.b(titleText, textMod, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
        composer.T(true)
        val mod5 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val mod5p = androidx.compose.foundation.layout.f_2.k(mod5, 0.0f, 30.0f, 0.0f, 0.0f, 13)
        val boxPolicy3 = D.X_2.a(arrangement, alignment, composer, 6)
        val density4 = composer.P
        val locals4 = composer.P()
        val boxMod3 = androidx.compose.ui.c_2.d(composer, mod5p)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy3, setDensity)
        W.M1_2.a(composer, locals4, setLocals)
        if (composer.O || composer.v() != density4) {
            com.google.firebase.f_2.a(density4, composer, density4, setBlock)
        }
        W.M1_2.a(composer, boxMod3, setLayout)
        val dailySharesText = M0.i_2.a(2131952328, arrayOf(blocker.bodyArg), composer)
        val dailyStyle = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight
        val mod6 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val textMod2 = androidx.compose.foundation.layout.f_2.i(mod6, 20.0f, 0.0f, 2)
        R.U4_2.b(dailySharesText, textMod2, 0L, 0L, null, 0L, b1.h_2(3), 0L, 0, false, 0, 0, null, dailyStyle, composer, 48, 0, 65020)
        composer.T(true)
        val mod7 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val mod7p = androidx.compose.foundation.layout.f_2.k(mod7, 0.0f, 22.0f, 0.0f, 0.0f, 13)
        val boxPolicy4 = D.X_2.a(arrangement, alignment, composer, 6)
        val density5 = composer.P
        val locals5 = composer.P()
        val boxMod4 = androidx.compose.ui.c_2.d(composer, mod7p)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy4, setDensity)
        W.M1_2.a(composer, locals5, setLocals)
        if (composer.O || composer.v() != density5) {
            com.google.firebase.f_2.a(density5, composer, density5, setBlock)
        }
        W.M1_2.a(composer, boxMod4, setLayout)
        // renderCountdown is handed a plain Int, so each new second arrives as a changed argument.
        val countdownValue = secondsReadable.value
        renderCountdown(countdownValue, composer, 0)
        composer.T(true)
        val mod8 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val mod8p = androidx.compose.foundation.layout.f_2.k(mod8, 0.0f, 30.0f, 0.0f, 0.0f, 13)
        val boxPolicy5 = D.X_2.a(arrangement, alignment, composer, 6)
        val density6 = composer.P
        val locals6 = composer.P()
        val boxMod5 = androidx.compose.ui.c_2.d(composer, mod8p)
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy5, setDensity)
        W.M1_2.a(composer, locals6, setLocals)
        if (composer.O || composer.v() != density6) {
            com.google.firebase.f_2.a(density6, composer, density6, setBlock)
        }
        W.M1_2.a(composer, boxMod5, setLayout)
        val cancelText = M0.i_2.b(composer, 2131952343)
        val textStyle = Typography.button
        val padding = D.P_2(35.0f, 10.0f, 35.0f, 10.0f)
        composer.J(-993673386)
        val changedClose = (flags and 14) == 4
        var closeAction = composer.v()
        if (changedClose || closeAction == empty) {
            closeAction = AddLinkFragment(blocker)
            composer.o(closeAction)
        }
        val onCancel = closeAction as () -> Unit
        composer.T(false)
        TextFieldComposable.render(cancelText, null, 0f, 0L, 0L, textStyle, 0, 0, 0L, 0, 0, padding, false, false, false, false, 0L, onCancel, composer, 0, 48, 128990)
        composer.T(true)
        composer.T(true)
    }
    val endState = composer.V()
    if (endState != null) {
        endState.d = DailySharesBlockerUpdate(blocker, isDarkTheme, changed)
    }
}

fun renderBlocker(blocker: KeyboardBlocker?, composer: W.n_2, changed: Int) {
    val composer = composer.h(173760253)
    // Only the blocker bit is tested here. An unchanged blocker with changed 0 gives (2 and 3) =
    // 2, so the body may be skipped.
    if ((((if (composer.I(blocker)) 4 else 2) or changed) and 3) == 2 && composer.i()) {
        composer.C()
    } else {
        // A null blocker draws nothing, not even the dimmed overlay. Both paths return here, so
        // the trailing store at the end of the function is never reached for null; the restart
        // entry is set here instead.
        if (blocker == null) {
            val emptyState = composer.V()
            if (emptyState != null) {
                emptyState.d = BlockerEmptyRestart(blocker, changed)
                return
            }
            return
        }
        // The theme is read once and passed to every child screen so they all agree. Children
        // receive changed 0, so each one works out its own blocker and theme bits.
        val isDarkTheme = y.G_2.a(composer)
        val backgroundMod = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.d_2.a_2.a, 1.0f),
            p0.K0_2.d(if (isDarkTheme) 3858759680L else 3875536895L),
            p0.f1_2.a
        )
        // the full-size overlay takes the taps itself
        val overlayMod = androidx.compose.ui.c_2.a(backgroundMod, I0.b1_2.a_5, object : Pf.n_2 {
            override fun invoke(mod: Any?, c2: Any?, flags: Any?): Any? {
                val target = mod as androidx.compose.ui.d_2
                val innerComposer = c2 as W.n_2
                ComposeHelpersKt.startComposedGroup(flags as Number, target, "\$this\$composed", innerComposer, 1578974820)
                innerComposer.J(2104373238)
                var hoisted = innerComposer.v()
                if (hoisted == W.n_2.a_2.a) {
                    hoisted = y.x_2.a(innerComposer)
                }
                innerComposer.D()
                val ripple = hoisted as C.k_2
                val clickable = androidx.compose.foundation.b_2.b(target, ripple, null, false, null, OverlayClick(), 28)
                innerComposer.D()
                return clickable
            }
        })
        val boxPolicy = D.f_2.e(i0.b_2.a_2.a, false)
        val density = composer.P
        val locals = composer.P()
        val boxMod = androidx.compose.ui.c_2.d(composer, overlayMod)
        val applier = H0.g_2.a_2.b
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy, H0.g_2.a_2.e_4)
        W.M1_2.a(composer, locals, H0.g_2.a_2.d_4)
        val setBlock = H0.g_2.a_2.f_4
        if (composer.O || composer.v() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        W.M1_2.a(composer, boxMod, H0.g_2.a_2.c)
        if (blocker is KeyboardBlocker.BulkSharesFinishedBlocker) {
            composer.J(-1142452735)
            renderBlockerOptions(blocker, isDarkTheme, composer, 0)
            composer.T(false)
        } else if (blocker is KeyboardBlocker.DailySharesFinishedBlocker) {
            composer.J(-1142449534)
            renderDailySharesBlocker(blocker, isDarkTheme, composer, 0)
            composer.T(false)
        } else {
            // Only the three KeyboardBlocker subtypes handled above render. Any other subtype
            // throws after its group is closed, so a new subtype needs its own branch.
            if (blocker !is KeyboardBlocker.BoardsLimitsBlocker) {
                composer.J(-1142454885)
                composer.T(false)
                throw Cf.p_2(0)
            }
            composer.J(-1142446525)
            renderBlockerPrompt(blocker, isDarkTheme, composer, 0)
            composer.T(false)
        }
        composer.T(true)
    }
    val endState = composer.V()
    if (endState != null) {
        endState.d = BlockerRestart(blocker, changed)
    }
}

fun renderCloseButton(isDarkTheme: Boolean, onClose: () -> Unit, composer: W.n_2, changed: Int) {
    val composer = composer.h(-1717819013)
    var flags = changed
    // If a caller has already filled bit 2 or bit 4, that decides isDarkTheme, so the check here
    // runs only when both bits are zero. The blocker screens pass at most 14, which never sets 16
    // or 32, so the onClose check below always runs for them.
    if ((changed and 6) == 0) {
        flags = changed or (if (composer.a(isDarkTheme)) 4 else 2)
    }
    if ((changed and 48) == 0) {
        flags = flags or (if (composer.x(onClose)) 32 else 16)
    }
    if ((flags and 19) == 18 && composer.i()) {
        composer.C()
    } else {
        val icon = M0.d_2.a(2131231357, composer, 0)
        val paddingMod = androidx.compose.foundation.layout.f_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 20.0f, 20.0f, 0.0f, 9)
        val clickableMod = androidx.compose.ui.c_2.a(paddingMod, I0.b1_2.a_5, object : Pf.n_2 {
            override fun invoke(mod: Any?, c2: Any?, flags2: Any?): Any? {
                val target = mod as androidx.compose.ui.d_2
                val innerComposer = c2 as W.n_2
                ComposeHelpersKt.startComposedGroup(flags2 as Number, target, "\$this\$composed", innerComposer, 1578974820)
                innerComposer.J(2104373238)
                var hoisted = innerComposer.v()
                if (hoisted == W.n_2.a_2.a) {
                    hoisted = y.x_2.a(innerComposer)
                }
                innerComposer.D()
                val ripple = hoisted as C.k_2
                val clickable = androidx.compose.foundation.b_2.b(target, ripple, null, false, null, ValidationResult(onClose), 28)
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
                PorterDuffColorFilter(p0.K0_2.k(colorLong), p0.g0_2.b(5))
            }
        )
        // "Close" is the content description that accessibility services read for the icon.
        y.d0_2.a(icon, "Close", clickableMod, null, null, 0f, tint, composer, 48, 56)
    }
    val endState = composer.V()
    if (endState != null) {
        endState.d = ContentRepositoryImpl(isDarkTheme, onClose, changed)
    }
}

fun renderTwoDigitNumber(number: Int, composer: W.n_2, changed: Int) {
    val composer = composer.h(-731547496)
    val flags = changed or (if (composer.c(number)) 4 else 2)
    if ((flags and 3) == 2 && composer.i()) {
        composer.C()
    } else {
        val sizeDp = 34.0f
        val modifier = androidx.compose.ui.d_2.a_2.a
        // Each cell is a fixed 34 by 34 square, whatever the width of its text.
        val sizedMod = androidx.compose.foundation.layout.g_2.a(modifier, sizeDp, sizeDp)
        val bgModifier = androidx.compose.foundation.a_2.b(sizedMod, ColorTokens.accent, L.h_2.c(6))
        val boxPolicy = D.f_2.e(i0.b_2.a_2.a, false)
        val density = composer.P
        val locals = composer.P()
        val boxMod = androidx.compose.ui.c_2.d(composer, bgModifier)
        val applier = H0.g_2.a_2.b
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy, H0.g_2.a_2.e_4)
        W.M1_2.a(composer, locals, H0.g_2.a_2.d_4)
        val setBlock = H0.g_2.a_2.f_4
        if (composer.O || composer.v() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        W.M1_2.a(composer, boxMod, H0.g_2.a_2.c)
        // "%02d" pads to at least two digits: 7 becomes "07" and 0 becomes "00". Values of 100 or
        // more keep every digit, so 123 stays "123".
        val formatted = PlaybackStateBundleParser.formatMessage(arrayOf(number), 1, "%02d", "format(...)")
        val textStyle = Typography.digit
        val paddedMod = androidx.compose.foundation.layout.f_2.i(modifier, 4.0f, 0.0f, 2)
        val alignedMod = androidx.compose.foundation.layout.b_2.a.a(paddedMod, i0.b_2.a_2.e)
        R.U4_2.b(formatted, alignedMod, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532)
        composer.T(true)
    }
    val endState = composer.V()
    if (endState != null) {
        endState.d = ComposableBridge(number, changed)
    }
}

fun renderCountdown(totalSeconds: Int, composer: W.n_2, changed: Int) {
    val composer = composer.h(1207886441)
    val flags = changed or (if (composer.c(totalSeconds)) 4 else 2)
    if ((flags and 3) == 2 && composer.i()) {
        composer.C()
    } else {
        // The three parts of the split are drawn in order first, second, third, with a 10-wide
        // spacer between neighbours. The row content is therefore 3 × 34 + 2 × 10 = 122 wide.
        val split = DigitSplitter.split(totalSeconds)
        val modifier = androidx.compose.ui.d_2.a_2.a
        val mod = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
        val boxPolicy = D.X_2.a(D.b_2.e, i0.b_2.a_2.k, composer, 54)
        val density = composer.P
        val locals = composer.P()
        val boxMod = androidx.compose.ui.c_2.d(composer, mod)
        val applier = H0.g_2.a_2.b
        composer.A()
        if (composer.O) {
            composer.B(applier)
        } else {
            composer.n()
        }
        W.M1_2.a(composer, boxPolicy, H0.g_2.a_2.e_4)
        W.M1_2.a(composer, locals, H0.g_2.a_2.d_4)
        val setBlock = H0.g_2.a_2.f_4
        if (composer.O || composer.v() != density) {
            com.google.firebase.f_2.a(density, composer, density, setBlock)
        }
        W.M1_2.a(composer, boxMod, H0.g_2.a_2.c)
        renderTwoDigitNumber(split.first, composer, 0)
        val gap = 10.0f
        renderSpacer(androidx.compose.foundation.layout.f_2.i(modifier, gap, 0.0f, 2), composer, 6)
        renderTwoDigitNumber(split.second, composer, 0)
        renderSpacer(androidx.compose.foundation.layout.f_2.i(modifier, gap, 0.0f, 2), composer, 6)
        renderTwoDigitNumber(split.third, composer, 0)
        composer.T(true)
    }
    val endState = composer.V()
    if (endState != null) {
        endState.d = ComposableBridgeCountdown(totalSeconds, changed)
    }
}

fun renderSpacer(modifier: androidx.compose.ui.d_2, composer: W.n_2, changed: Int) {
    val composer = composer.h(-488302861)
    // Callers pass 6, and 6 and 3 = 2, so the spacer body can be skipped. Passing 0 gives 0 and 3
    // = 0, and the body then always runs.
    if ((changed and 3) == 2 && composer.i()) {
        composer.C()
    } else {
        // The spacer factory takes no arguments, so it is created once for this call and never
        // rebuilt.
        composer.J(1575052740)
        var value = composer.v()
        if (value == W.n_2.a_2.a) {
            value = BillingPeriod()
            composer.o(value)
        }
        val factory = value as (Any) -> Unit
        composer.T(false)
        y.v_2.a(modifier, factory, composer, 54)
    }
    val endState = composer.V()
    if (endState != null) {
        endState.d = FolderSnapshotListener(modifier, changed)
    }
}
