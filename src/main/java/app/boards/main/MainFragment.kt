package app.boards.main

import actions.FragmentAction
import app.reorder.FolderStyle
import banneractions.SecondaryAction
import banneractions.TertiaryAction
import banners.LimitBannerKt
import app.banner.TimeBannersKt
import app.banner.UpgradeBannerKt
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.NextStepBaseUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel
import limits.BoardLimit
import app.text2.IndexTestTagKt
import modifiers.ItemEffectsKt
import nextsteps.OnboardingOptionKt
import app.compose4.StepDialog
import app.compose4.WelcomeDialog
import app.banner.ShareCountButtonKt
import statusbar.StatusBarColors
import theme.AppColors
import theme.AppTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Tints the status bar by the current value while it lies in 0..160.
class BrightnessEffect(
    val mainFragment: MainFragment,
    val enabled: Boolean,
    val brightness: W.H1_2<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val statusBarColor: Int
        if (enabled) {
            val value = brightness.value
            // Same as 0..160 inclusive; a negative value or anything from 161 up falls back to the
            // saved color, as does a disabled effect.
            if (value >= 0 && value < 161) {
                val tint = AppColors.brightnessTint
                val max = 160f
                // The fraction shrinks as the value grows: 0 gives (160 - 0) / 160 = 1.0, 40 gives
                // 0.75, 160 gives 0.0. The value is read again here rather than reusing the local
                // copy.
                statusBarColor = p0.K0_2.k(p0.I0_2.b((max - brightness.value) / max, tint))
            } else {
                statusBarColor = mainFragment.savedStatusBarColor
            }
        } else {
            statusBarColor = mainFragment.savedStatusBarColor
        }
        // The computed color is stored even when it is not applied, so currentStatusBarColor
        // always holds the latest result.
        mainFragment.currentStatusBarColor = statusBarColor
        // The color reaches the window only while this router is on its top screen.
        if (mainFragment.rootRouter.isTopScreen()) {
            StatusBarColors.setColor(mainFragment.requireActivity(), mainFragment.currentStatusBarColor)
        }
    }
}

class BoardRowItem(
    val limit: BoardLimit,
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        // Takes the first branch only when bit 0x10 of changed is set, bit 0x01 is clear, and
        // composer.i() returns true. Every other case draws the banner. The same test opens each
        // item below.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val count = limit.count
            composer.J(925558731)
            val fragment = mainFragment
            val fragmentChanged = composer.x(fragment)
            var primaryAction = composer.v()
            val empty = W.n_2.a_2.a
            // A new action is built only when composer.x(fragment) is true or the stored slot is
            // still W.n_2.a_2.a. Otherwise the stored instance is reused across passes.
            if (fragmentChanged || primaryAction === empty) {
                primaryAction = LimitBannerClickAction(fragment)
                composer.o(primaryAction)
            }
            val onPrimary = primaryAction as () -> Unit
            composer.D()
            composer.J(925563286)
            val fragmentChangedAgain = composer.x(fragment)
            var secondaryAction = composer.v()
            if (fragmentChangedAgain || secondaryAction === empty) {
                secondaryAction = FragmentAction(fragment, 2)
                composer.o(secondaryAction)
            }
            val onSecondary = secondaryAction as () -> Unit
            composer.D()
            LimitBannerKt.LimitBanner(count, onPrimary, onSecondary, composer, 0)
        }
    }
}

class BoardSectionItem(
    val mainFragment: MainFragment,
    val boards: ArrayList<*>,
    val expanded: W.w0_2<Boolean>
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            // 40 of space above the section header and 8 below it.
            D.e0_2.a(composer, androidx.compose.foundation.layout.g_2.g(modifier, 40f))
            val size = boards.size
            val isExpanded = expanded.value
            composer.J(2715301)
            val fragment = mainFragment
            val fragmentChanged = composer.x(fragment)
            var toggleAction = composer.v()
            if (fragmentChanged || toggleAction === W.n_2.a_2.a) {
                // Only the fragment is checked. The action keeps the expanded holder it was first
                // created with.
                toggleAction = SectionToggleAction(fragment, expanded)
                composer.o(toggleAction)
            }
            val onToggle = toggleAction as () -> Unit
            composer.D()
            // The header gets the list size and the current expanded value; the toggle below
            // writes to the same holder.
            mainFragment.BoardsHeader(size, 0, composer, onToggle, isExpanded)
            D.e0_2.a(composer, androidx.compose.foundation.layout.g_2.g(modifier, 8f))
        }
    }
}

class PlaceholderItemOne(
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            mainFragment.Placeholder(composer, 0)
        }
    }
}

class PlaceholderItemTwo(
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            mainFragment.Placeholder(composer, 0)
        }
    }
}

class PlaceholderItemThree(
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            mainFragment.Placeholder(composer, 0)
        }
    }
}

class ReorderableBoardItem(
    val mainFragment: MainFragment,
    val position: Int,
    val model: BoardInfoUiModel,
    val folderStyle: FolderStyle,
    val expanded: W.w0_2<Boolean>
) : Function4<D.h_2, Boolean, W.n_2, Int, Unit> {
    override fun invoke(scope: D.h_2, isDragging: Boolean, composer: W.n_2, changed: Int) {
        // When the caller leaves bits 0x30 of changed clear, they are filled from
        // composer.a(isDragging): 32 when that call returns true, 16 otherwise. Otherwise changed
        // is used unchanged.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.a(isDragging)) 32 else 16) else changed
        // Takes the first branch only when bits 0x80 and 0x10 of dirty are set, bit 0x01 is clear,
        // and composer.i() returns true.
        if ((dirty and 0x91) == 144 && composer.i()) {
            composer.C()
        } else {
            // Elevation target is 16 while the card is being dragged and 0 at rest.
            val elevation = x.g_2.a(if (isDragging) 16f else 0f, null, null, composer, 0, 14)
            val taggedModifier = IndexTestTagKt.testTag(
                54,
                composer,
                androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.d_2.a_2.a, 1.0f),
                "board"
            )
            // Each row carries its position in addition to the shared "board" tag.
            val itemModifier = ItemEffectsKt.itemEffect(
                IndexTestTagKt.indexTestTag(position, 0, 2, composer, taggedModifier, null),
                null,
                composer,
                0,
                1
            )
            val isExpanded = expanded.value
            val elevationValue = (elevation.value as e1.f_2).a
            composer.J(925813501)
            val fragment = mainFragment
            val fragmentChanged = composer.x(fragment)
            var primaryAction = composer.v()
            val empty = W.n_2.a_2.a
            if (fragmentChanged || primaryAction === empty) {
                // As with the toggle, only the fragment is checked. Both board actions keep the
                // expanded holder they were created with.
                primaryAction = BoardPrimaryAction(fragment, expanded)
                composer.o(primaryAction)
            }
            // Both board actions take one argument, unlike the no-argument actions of the other
            // items.
            val onPrimary = primaryAction as (Any?) -> Unit
            composer.D()
            composer.J(925816605)
            val fragmentChangedAgain = composer.x(fragment)
            var secondaryAction = composer.v()
            if (fragmentChangedAgain || secondaryAction === empty) {
                secondaryAction = BoardSecondaryAction(fragment, expanded)
                composer.o(secondaryAction)
            }
            val onSecondary = secondaryAction as (Any?) -> Unit
            composer.D()
            mainFragment.BoardCard(
                itemModifier,
                model,
                isExpanded,
                elevationValue,
                folderStyle,
                onPrimary,
                onSecondary,
                composer,
                0
            )
        }
    }
}

class BranoZoItem(
    val mainFragment: MainFragment,
    val model: BranoZoPresentationModel
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            // True only when at least one active board is available; zero or a negative count
            // gives false.
            val hasAvailableBoards = model.activeBoardsAvailableCount > 0
            mainFragment.BranoZoBanner(hasAvailableBoards, composer, 0)
        }
    }
}

class BranoZoHeaderItem(val model: BranoZoPresentationModel) :
    Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            // Vertical gaps around the header row: 25 above it, 6 between the title and the icon,
            // 10 below it.
            D.e0_2.a(composer, androidx.compose.foundation.layout.g_2.g(modifier, 25f))
            val rowPolicy = D.X_2.a(D.b_2.a, i0.b_2.a_2.k, composer, 48)
            val keyHash = composer.E()
            val localMap = composer.m()
            val materialized = androidx.compose.ui.c_2.d(composer, modifier)
            val nodeFactory = H0.g_2.a_2.b
            if (composer.j() == null) {
                W.k_2.c()
            }
            composer.A()
            if (composer.f()) {
                composer.B(nodeFactory)
            } else {
                composer.n()
            }
            W.M1_2.a(composer, rowPolicy, H0.g_2.a_2.e_4)
            W.M1_2.a(composer, localMap, H0.g_2.a_2.d_4)
            val setKeyHash = H0.g_2.a_2.f_4
            if (composer.f() || composer.v() != keyHash) {
                D.d0_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            W.M1_2.a(composer, materialized, H0.g_2.a_2.c)
            val title = M0.i_2.b(composer, 2131951807)
            R.U4_2.b(
                title,
                androidx.compose.foundation.layout.f_2.k(modifier, 20f, 0.0f, 0.0f, 0.0f, 14),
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
                AppTypography.sectionTitle,
                composer,
                48, 0, 65532
            )
            D.e0_2.a(composer, androidx.compose.foundation.layout.g_2.t(modifier, 6f))
            composer.J(925842892)
            // The icon is drawn only in the opposite case: when no active board is available,
            // including a negative count.
            if (model.activeBoardsAvailableCount <= 0) {
                R.d1_2.a(
                    M0.d_2.a(2131231438, composer, 0),
                    "",
                    null, p0.I0_2.h, composer, 3120, 4
                )
            }
            composer.D()
            composer.p()
            D.e0_2.a(composer, androidx.compose.foundation.layout.g_2.g(modifier, 10f))
        }
    }
}

/**
 * Typing and submitting both end in the same updateQuery(query, null) call.
 */
class QueryChangeHandler(val mainFragment: MainFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        mainFragment.viewModel.updateQuery(query, null)
    }
}

/**
 * Identical to QueryChangeHandler, so submitting adds no step beyond the update.
 */
class QuerySubmitHandler(val mainFragment: MainFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        mainFragment.viewModel.updateQuery(query, null)
    }
}

// Scrolls the list to its first item on every emitted value.
class BooleanFlowCollector(
    val folderStyle: FolderStyle
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        E.H_2.f(folderStyle.listState, 0)
    }
}

class NextStepItem(
    val model: NextStepBaseUiModel,
    val mainFragment: MainFragment,
    val folderStyle: W.w0_2<FormContentLambda>,
    val traits: W.w0_2<Boolean>
) : Function3<E.e_2, W.n_2, Int, Unit> {

    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            composer.J(925899324)
            val modelChanged = composer.x(model)
            var selectAction = composer.v()
            val empty = W.n_2.a_2.a
            if (modelChanged || selectAction === empty) {
                // Only the model is checked, so folderStyle and traits are fixed to the holders
                // this action was created with.
                selectAction = NextStepSelectAction(folderStyle, model, traits)
                composer.o(selectAction)
            }
            val firstLambda = selectAction as () -> Unit
            composer.D()
            composer.J(925905083)
            // Kotlin's Boolean or does not short-circuit, so composer.x runs for both mainFragment
            // and model on every pass; || would skip the model check whenever the fragment check
            // is true.
            val keysChanged = composer.x(mainFragment) or composer.x(model)
            var clickAction = composer.v()
            if (keysChanged || clickAction === empty) {
                clickAction = NextStepClickAction(mainFragment, model)
                composer.o(clickAction)
            }
            val secondLambda = clickAction as () -> Unit
            composer.D()

            // Each branch pairs its own J key with a D call, including the fallback below.
            when (model) {
                is NextStepBaseUiModel.BoardsForTeamUiModel -> {
                    composer.J(925914895)
                    WelcomeDialog.Show(
                        model.userName,
                        firstLambda,
                        secondLambda,
                        composer,
                        0
                    )
                    composer.D()
                }

                is NextStepBaseUiModel.OnboardingVideoUiModel -> {
                    composer.J(925919023)
                    val icon = model.icon
                    // This title is resolved to a string through the fragment; OnboardingOption
                    // below receives model.title as is.
                    val stringRes = mainFragment.getString(model.title)
                    // The argument order differs from the other dialog: composer comes before the
                    // title and the two actions.
                    StepDialog.Show(
                        icon,
                        0,
                        composer,
                        stringRes,
                        firstLambda,
                        secondLambda
                    )
                    composer.D()
                }

                is NextStepBaseUiModel.NextStepUiModel -> {
                    composer.J(925910433)
                    OnboardingOptionKt.OnboardingOption(
                        model.icon,
                        model.title,
                        model.description,
                        firstLambda,
                        secondLambda,
                        composer,
                        0
                    )
                    composer.D()
                }

                else -> {
                    composer.J(925908877)
                    composer.D()
                    // Any model subtype other than the three handled above ends here, and D is
                    // still called first so the J/D pair stays matched.
                    throw Cf.p_2(0)
                }
            }
        }
    }
}

class ActionItem(
    val iconRes: Int,
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            composer.J(2526348)
            val fragment = mainFragment
            val fragmentChanged = composer.x(fragment)
            var clickAction = composer.v()
            if (fragmentChanged || clickAction === W.n_2.a_2.a) {
                clickAction = UpgradeBannerClickAction(fragment)
                composer.o(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composer.D()
            UpgradeBannerKt.UpgradeBanner(iconRes, onClick, composer, 0)
        }
    }
}

class BoardActionsItem(
    val iconRes: Int,
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            composer.J(2544124)
            val fragment = mainFragment
            val fragmentChanged = composer.x(fragment)
            var firstAction = composer.v()
            val empty = W.n_2.a_2.a
            if (fragmentChanged || firstAction === empty) {
                firstAction = TimeBannerClickAction(fragment)
                composer.o(firstAction)
            }
            val onFirstAction = firstAction as () -> Unit
            composer.D()
            composer.J(2549243)
            val fragmentChangedSecond = composer.x(fragment)
            var secondAction = composer.v()
            if (fragmentChangedSecond || secondAction === empty) {
                // Both extra banner actions use the same fragment and the same second argument as
                // the other item with a FragmentAction.
                secondAction = SecondaryAction(fragment, 2)
                composer.o(secondAction)
            }
            val onSecondAction = secondAction as () -> Unit
            composer.D()
            composer.J(2554356)
            val fragmentChangedThird = composer.x(fragment)
            var thirdAction = composer.v()
            if (fragmentChangedThird || thirdAction === empty) {
                thirdAction = TertiaryAction(fragment, 2)
                composer.o(thirdAction)
            }
            val onThirdAction = thirdAction as () -> Unit
            composer.D()
            TimeBannersKt.TimeBanner(
                iconRes,
                onFirstAction,
                onSecondAction,
                onThirdAction,
                composer,
                0
            )
        }
    }
}

class ButtonItem(
    val mainFragment: MainFragment
) : Function3<E.e_2, W.n_2, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: W.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            composer.J(2563284)
            val fragment = mainFragment
            val fragmentChanged = composer.x(fragment)
            var clickAction = composer.v()
            if (fragmentChanged || clickAction === W.n_2.a_2.a) {
                clickAction = ShareButtonClickAction(fragment)
                composer.o(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composer.D()
            ShareCountButtonKt.ShareCountButton(
                onClick,
                composer,
                0
            )
        }
    }
}
