/*
 * Composes a scrolling item layout from a PagerLayoutInfo and the caller's content lambda. Each
 * argument's change state is first folded into the dirty and dirty1 masks, and the body is skipped
 * when nothing changed. Otherwise it remembers, in a fixed order, an item provider, a
 * BoardComposables object, a coroutine scope, an OnboardingStep measure policy and a
 * PersonalBoardsProvider. Each of these is rebuilt only when its keyed arguments change. They are
 * chained into modifiers and passed to LazyListContent.compose, and an AddLinkFragment is stored
 * as the restart block.
 */
package app.lazylist;

import lazylayout.BoardEditorFragment;
import lazylayout.LazyListContent;
import lazylayout.LazyListMeasurePolicy;

import platform.CompositionLocals;

import runtime.ComposeUnit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.Effects;
import runtime.IntStateFactory;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import runtime.ScopeHolder;
import androidx.compose.runtime.ScopeUpdateScope;
import runtime.StateFactory;
import runtime.StateProvider;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

import gestures.LazyListScrollConfig;
import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;

import alignment.ComposeAlignments;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import focus.FocusOwner;

import effects.CoroutineScopeRemember;

import scroll.ItemModifiers;

import reflect.ValueGetter;

public final class LazyListLayoutKt {

    /**
     * changed and changed1 carry three bits per argument: 4 when it differs, 2 when it is the
     * same, 0 when unknown, which makes this function ask the composer. Bits 256, 512, 1024 and
     * 2048 of defaults mean horizontalAlignment, horizontal, verticalAlignment or vertical takes
     * its default, which here is null.
     */
    public static final void LazyListLayout(@NotNull Modifier modifier, @NotNull PagerLayoutInfo pagerLayoutInfo, @NotNull PaddingValues paddingValues, boolean isVertical, @NotNull LazyListScrollConfig lazyListScrollConfig, boolean userScrollEnabled, ComposeAlignments.HorizontalAlignment horizontalAlignment, Arrangement.Horizontal horizontal, ComposeAlignments.VerticalAlignment verticalAlignment, Arrangement.Vertical vertical, @NotNull Function1 function1, Composer composer, int changed, int changed1, int defaults) {
        int changedBits;
        // Opens the restart group closed by endRestartGroup at the end; both the skip path and the
        // full path must reach that call.
        ComposerImpl composerImpl = composer.startRestartGroup(620764179);
        // Slot i occupies bits 3i+1 and 3i+2, so modifier uses mask 6, pagerLayoutInfo 48 and
        // paddingValues 384; a slot is compared only when the caller left it at 0.
        if ((changed & 6) == 0) {
            changedBits = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            changedBits = changed;
        }
        if ((changed & 48) == 0) {
            changedBits |= composerImpl.changed(pagerLayoutInfo) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changedBits |= composerImpl.changed(paddingValues) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Slot 3 holds the constant false rather than a parameter, and it is compared like the
            // others so its bits get filled.
            changedBits |= composerImpl.changed(false) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changedBits |= composerImpl.changed(isVertical) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            changedBits |= composerImpl.changed(lazyListScrollConfig) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            changedBits |= composerImpl.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        // Slot 7 is set to 6 without any comparison; 6 contains the 2 bit, so this slot never
        // blocks skipping.
        int dirty = changedBits | 12582912;
        // A defaulted argument gets 6 in its slot and is not compared; 113246208 also covers slot
        // 7.
        if ((defaults & 256) != 0) {
            dirty |= 113246208;
        } else if ((changed & 100663296) == 0) {
            dirty |= composerImpl.changed(horizontalAlignment) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composerImpl.changed(horizontal) ? 536870912 : 268435456;
        }
        int dirty1 = changed1;
        if ((defaults & 1024) != 0) {
            dirty1 |= 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 |= composerImpl.changed(verticalAlignment) ? 4 : 2;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composerImpl.changed(vertical) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            // changedInstance compares the lambda by identity, not by equals.
            dirty1 |= composerImpl.changedInstance(function1) ? 256 : 128;
        }
        // Skip the body when no input changed and the composer allows skipping
        if ((dirty & 306783379) == 306783378 && (dirty1 & 147) == 146 && composerImpl.getSkipping()) {
            // 306783379 selects bit 0 and the 2 bit of slots 0 to 9. Equality with 306783378 means
            // bit 0 is clear and every slot reported 2 or 6; 147 against 146 checks dirty1 slots 0
            // to 2 the same way.
            composerImpl.skipToGroupEnd();
        } else {
            // From here on the measure policy and its change keys see null for every defaulted
            // alignment or arrangement.
            if ((defaults & 256) != 0) {
                horizontalAlignment = null;
            }
            if ((defaults & 512) != 0) {
                horizontal = null;
            }
            if ((defaults & 1024) != 0) {
                verticalAlignment = null;
            }
            if ((defaults & 2048) != 0) {
                vertical = null;
            }
            // Moves pagerLayoutInfo's slot from bits 4-5 down to bits 1-2, so the key tests below
            // can use masks 14 and 6.
            int stateBits = (dirty >> 3) & 14;
            int providerMask = stateBits | ((dirty1 >> 3) & 112);
            MutableState updatedState = StateFactory.rememberUpdated(function1, composerImpl);
            // A key counts as changed when its slot is 4, or when it is 0 and the composer reports
            // a change. With slot 2, 2^6=4 is not above 4, so the composer is not asked and the
            // remembered value is reused.
            boolean providerChanged = (((providerMask & 14) ^ 6) > 4 && composerImpl.changed(pagerLayoutInfo)) || (providerMask & 6) == 4;
            // rememberedValue reads the next remembered slot in call order, so these remember
            // blocks must run in the same order on every pass; getEmpty marks a slot never
            // written.
            Object rememberedValue2 = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (providerChanged || rememberedValue2 == empty) {
                // Rebuilt when pagerLayoutInfo changes. The latest function1 state feeds a derived
                // content provider, which feeds a derived item provider built with pagerLayoutInfo
                // and an item scope whose size limits start at Integer.MAX_VALUE.
                ItemScope measureResult = new ItemScope();
                measureResult.maxWidthState = IntStateFactory.create(Integer.MAX_VALUE);
                measureResult.maxHeightState = IntStateFactory.create(Integer.MAX_VALUE);
                ValidationResult validationResult = new ValidationResult(updatedState, 0);
                ComposeUnit state = ComposeUnit.INSTANCE;
                StateProvider contentProvider = StateFactory.derive(state, validationResult);
                StateProvider itemProvider = StateFactory.derive(state, new ItemProviderLambda(contentProvider, pagerLayoutInfo, measureResult));
                // The derived provider is read through State.getValue, and this reference is the
                // ValueGetter used by later code.
                rememberedValue2 = new StateValueReference(itemProvider, State.class, "value", "getValue()Ljava/lang/Object;", 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ValueGetter valueGetter = (ValueGetter) rememberedValue2;

            // Moves isVertical's slot from bits 13-14 to bits 4-5, beside pagerLayoutInfo, so
            // BoardComposables is rebuilt when either one changes.
            int semanticMask = stateBits | ((dirty >> 9) & 112);
            boolean stateChanged = (((semanticMask & 14) ^ 6) > 4 && composerImpl.changed(pagerLayoutInfo)) || (semanticMask & 6) == 4;
            // The non-short-circuit | runs every reached changed call even after an earlier key
            // has already changed, so each comparison still records its current value.
            boolean semanticChanged = ((((semanticMask & 112) ^ 48) > 32 && composerImpl.changed(isVertical)) || (semanticMask & 48) == 32) | stateChanged;

            Object findEdgeBoard = composerImpl.rememberedValue();
            if (semanticChanged || findEdgeBoard == empty) {
                findEdgeBoard = new BoardComposables(pagerLayoutInfo, isVertical);
                composerImpl.updateRememberedValue(findEdgeBoard);
            }
            BoardEditorFragment calvoRiaFragment = (BoardEditorFragment) findEdgeBoard;

            // Created only when the slot is empty; no argument is a key for this scope.
            Object findNewBoard = composerImpl.rememberedValue();
            if (findNewBoard == empty) {
                findNewBoard = CoroutineScopeRemember.remember(
                        Effects.createScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl), composerImpl);
            }

            CoroutineScope coroutineScope = ((ScopeHolder) findNewBoard).scope;
            FocusOwner focusOwner = (FocusOwner) composerImpl.consume(CompositionLocals.LocalFocusOwner);
            // Motion is enabled when the reduce-motion local is false; this flag and focusOwner
            // are both keys of the measure policy.
            boolean motionEnabled = !(Boolean) composerImpl.consume(CompositionLocals.LocalReduceMotion);

            // Realigns the slots for the policy key tests. Slots 1-4 stay in place, and horizontal
            // stays at bits 28-29. horizontalAlignment's 6 at bits 25-26 becomes 6 at bits 19-20
            // after >>6. verticalAlignment and vertical move up by 21, from dirty1 bits 1-2 and
            // 4-5 to bits 22-23 and 25-26.
            int dirtyShifted = dirty >> 6;
            int dirty1Shifted = dirty1 << 21;
            // Keeps bits 10-12, the slot of the constant false argument, for the mask passed to
            // measure.
            int reverseBits = dirty & 7168;
            int policyMask = dirty & 65520 | dirtyShifted & 458752 | dirtyShifted & 3670016 | dirty1Shifted & 29360128
                    | dirty1Shifted & 234881024 | dirty & 1879048192;
            boolean stateInvalid = (((policyMask & 112) ^ 48) > 32 && composerImpl.changed(pagerLayoutInfo)) || (policyMask & 48) == 32;
            boolean inputsChanged = ((((policyMask & 896) ^ 384) > 256 && composerImpl.changed(paddingValues)) || (policyMask & 384) == 256)
                    | stateInvalid
                    | ((((policyMask & 7168) ^ 3072) > 2048 && composerImpl.changed(false)) || (policyMask & 3072) == 2048)
                    | ((((policyMask & 57344) ^ 24576) > 16384 && composerImpl.changed(isVertical)) || (policyMask & 24576) == 16384)
                    | ((((policyMask & 3670016) ^ 1572864) > 1048576 && composerImpl.changed(horizontalAlignment)) || (policyMask & 1572864) == 1048576)
                    | ((((policyMask & 29360128) ^ 12582912) > 8388608 && composerImpl.changed(verticalAlignment)) || (policyMask & 12582912) == 8388608)
                    | ((((policyMask & 234881024) ^ 100663296) > 67108864 && composerImpl.changed(vertical)) || (policyMask & 100663296) == 67108864);
            boolean policyChanged = ((((policyMask & 1879048192) ^ 805306368) > 536870912 && composerImpl.changed(horizontal)) || (policyMask & 805306368) == 536870912)
                    | inputsChanged | composerImpl.changed(focusOwner) | composerImpl.changed(motionEnabled);

            Object policyValue = composerImpl.rememberedValue();
            if (policyChanged || policyValue == empty) {
                // The policy captures every layout argument plus the scope, focus owner and motion
                // flag, matching the keys above, so a change in any of them yields a new instance.
                OnboardingStep measurePolicy = new OnboardingStep(
                        pagerLayoutInfo, isVertical, paddingValues, valueGetter, horizontal, vertical,
                        motionEnabled, coroutineScope, focusOwner, horizontalAlignment, verticalAlignment);
                composerImpl.updateRememberedValue(measurePolicy);
                policyValue = measurePolicy;
            }
            Function2 function2 = (Function2) policyValue;

            Orientation orientation = isVertical ? Orientation.Vertical : Orientation.Horizontal;
            // The caller's modifier comes first, then pagerLayoutInfo's remeasurement and
            // await-layout modifiers, then the c_2.a wrapper built from the item provider,
            // BoardComposables, orientation and scroll flag.
            Modifier modifier3 = modifier.then(pagerLayoutInfo.remeasurementModifier).then(pagerLayoutInfo.awaitLayoutModifier);
            Modifier layoutInfo = androidx.compose.foundation.lazy.layout.c_2.a(modifier3, valueGetter, calvoRiaFragment, orientation, userScrollEnabled);

            // Reuses pagerLayoutInfo's slot as the key for PersonalBoardsProvider, which is built
            // from pagerLayoutInfo alone.
            int beyondBoundsMask = stateBits | ((dirty >> 18) & 112);
            boolean stateKeyChanged = (((beyondBoundsMask & 14) ^ 6) > 4 && composerImpl.changed(pagerLayoutInfo)) || (beyondBoundsMask & 6) == 4;
            boolean countChanged = ((beyondBoundsMask & 112) ^ 48) > 32 && composerImpl.changed(0);

            Object boundsProviderValue = composerImpl.rememberedValue();
            if (stateKeyChanged || countChanged || boundsProviderValue == empty) {
                boundsProviderValue = new PersonalBoardsProvider(pagerLayoutInfo);
                composerImpl.updateRememberedValue(boundsProviderValue);
            }

            // The last argument combines userScrollEnabled's slot (dirty & 3670016), the constant
            // false's slot and 512 as measure's change mask.
            Modifier measureResult2 = LazyListMeasurePolicy.measure(layoutInfo, (PersonalBoardsProvider) boundsProviderValue,
                    pagerLayoutInfo.beyondBoundsInfo, (Density) composerImpl.consume(CompositionLocals.LocalDensity), orientation,
                    userScrollEnabled, composerImpl, dirty & 3670016 | (512 | reverseBits));
            // Item animations are applied after measuring; the scroll container then adds
            // scrolling with pagerLayoutInfo's interaction source and receives 64 as its change
            // mask.
            Modifier combined = ItemModifiers.scrollContainer(measureResult2.then(pagerLayoutInfo.itemAnimator.modifier),
                    pagerLayoutInfo, orientation, userScrollEnabled, lazyListScrollConfig, pagerLayoutInfo.interactionSource,
                    null, composerImpl, 64);

            // Content is composed from the item provider reference, the full modifier chain,
            // pagerLayoutInfo's prefetch state and the remembered measure policy.
            LazyListContent.compose(valueGetter, combined, pagerLayoutInfo.prefetchState,
                    function2, composerImpl, 0);
        }
        ScopeUpdateScope scopeUpdater = composerImpl.endRestartGroup();
        // The AddLinkFragment is given the caller's original changed, changed1 and defaults, not
        // the computed dirty masks, along with every argument; when the scope is null, no block is
        // set.
        if (scopeUpdater != null) {
            scopeUpdater.block = new AddLinkFragment(modifier, pagerLayoutInfo, paddingValues, isVertical,
                    lazyListScrollConfig, userScrollEnabled, horizontalAlignment, horizontal, verticalAlignment, vertical,
                    function1, changed, changed1, defaults);

        }

    }
}
