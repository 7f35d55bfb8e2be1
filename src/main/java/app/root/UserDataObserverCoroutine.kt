/*
 * Keeps the bottom navigation menu and the board pager in line with the current user and academy
 * config. While the activity is at least STARTED, the non-null user flow is combined with the
 * academy data flow. For each pair, the menu is rebuilt only when the presence of the upgrade or
 * academy item differs from what is shown. A rebuild inserts or removes the academy page at pager
 * index 2, refills the menu, checks the entry that matches the earlier selection and reports that
 * position to the activity.
 */
package app.root

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import academy.AcademyFragment
import logging.Logger
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.common.model.AcademyDataModel
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

 /**
  * Suspends until the lifecycle is destroyed; a fresh collector starts each time the activity
  * reaches STARTED and is cancelled when it drops below.
  */
 suspend fun RootActivity.observeUserData() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        UserConfigCollector(this@observeUserData).run()
    }
}

private class UserConfigCollector(
    private val activity: RootActivity
) {
    suspend fun run() {
        // combine emits only after both flows have produced a value, so nothing happens until a
        // non-null user exists; collect() only drives the side effects in the transform.
        combine(
            activity.userRepository.userFlow.filterNotNull(),
            activity.clientConfigurationRepository.getAcademyData()
        ) { user, academyData ->
            BottomMenuUpdater(activity).update(user, academyData)
        }.collect()
    }

    private class BottomMenuUpdater(private val activity: RootActivity) {
        @Suppress("SimplifiableCallChain")
        fun update(user: User, academyData: AcademyDataModel) {
            // Any academy state other than Result leaves the menu untouched.
            if (academyData !is AcademyDataModel.Result) {
                return
            }
            // Null activations are skipped; an activation counts only if isSubscribed() is true
            // and isBranoZo is not true, so null also counts as not true.
            val hasActiveSubscription =
                user.plan?.activations?.any { it != null && it.isSubscribed() && it.isBranoZo != true } == true
            val showUpgrade = (user.plan?.monetized == true && !hasActiveSubscription)
            val hasUpgrade = activity.bottomNav?.menu?.findItem(4) != null
            val hasAcademy = activity.bottomNav?.menu?.findItem(2) != null
            // No rebuild when items are visible and both items already match; e.g. a monetized,
            // unsubscribed user with academy enabled and items 2 and 4 present returns here.
            if (activity.bottomNav?.menu?.hasVisibleItems() == true && showUpgrade == hasUpgrade && academyData.isEnabled == hasAcademy) {
                return
            }

            Logger.log("RootActivity: createBottomNavigationMenu showUpgrade=$showUpgrade, showAcademy=${academyData.isEnabled}")
            activity.bottomNav?.run {
                // Runs only when academy presence changed, so index 2 is inserted only when absent
                // and removed only when present; reusing an attached AcademyFragment avoids
                // creating a second one.
                if ((menu.findItem(2) != null) != academyData.isEnabled) {
                    val adapter = activity.pager?.adapter as? BoardPagerAdapter
                    if (academyData.isEnabled) {
                        val fragment: AcademyFragment =
                            activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? AcademyFragment }
                                ?: AcademyFragment()
                        activity.academyFragment = fragment
                        adapter?.ids?.add(2, 2L)
                        adapter?.fragments?.add(2, fragment)
                        adapter?.notifyItemRangeInserted(2, 1)
                    } else {
                        adapter?.ids?.removeAt(2)
                        adapter?.fragments?.removeAt(2)
                        adapter?.notifyItemRangeRemoved(2, 1)
                    }
                }
                // Captured before menu.clear() removes the items the selection refers to.
                val selectedItemId = selectedItemId
                // Maps the old item id to a position in the new list; with academy off, id 3
                // (settings) becomes position 2 and id 2 falls back to 0, while id 4 (upgrade) and
                // unknown ids give 0.
                val key = when(selectedItemId) {
                    1 -> 1
                    2 -> if (academyData.isEnabled) 2 else 0
                    3 -> if (academyData.isEnabled) 3 else 2
                    else -> 0
                }
                menu.clear()
                // titleId is passed to menu.add as the item id, which is what findItem and
                // selectedItemId compare against.
                val menuItems = mutableListOf<RootActivity.MenuEntry>(
                    RootActivity.MenuEntry(
                        titleId = 0,
                        labelId = R.string.board_label,
                        iconId = R.drawable.sticker
                    ),
                    RootActivity.MenuEntry(
                        titleId = 1,
                        labelId = R.string.action_dictionary,
                        iconId = R.drawable.diccionary
                    ),
                )
                if (academyData.isEnabled) {
                    menuItems.add(
                        RootActivity.MenuEntry(
                            titleId = 2,
                            labelId = R.string.academy_label,
                            iconId = R.drawable.kill,
                        )
                    )
                }
                menuItems.add(
                    RootActivity.MenuEntry(
                        titleId = 3,
                        labelId = R.string.action_settings,
                        iconId = R.drawable.settings
                    )
                )
                if (showUpgrade) {
                    menuItems.add(
                        RootActivity.MenuEntry(
                            titleId = 4,
                            labelId = R.string.action_upgrade,
                            iconId = R.drawable.coins,
                        )
                    )
                }
                menuItems.forEach {
                    menu.add(0, it.titleId, 0, it.labelId).setIcon(AppCompatResources.getDrawable(activity, it.iconId))
                }
                // Checks by position; key is always in range, since 3 occurs only with academy on
                // (at least four items) and the menu always has at least three.
                menu.getItem(key).isChecked = true
                labelVisibilityMode = LABEL_VISIBILITY_LABELED
                // Horizontal padding depends on item count: four items use padding_32dp, five use
                // padding_120px, and three (academy off, no upgrade) use padding_48dp.
                val px = resources.getDimensionPixelOffset(
                    when (menuItems.size) {
                        4 -> R.dimen.padding_32dp
                        5 -> R.dimen.padding_120px
                        else -> R.dimen.padding_48dp
                    }
                )
                val py = resources.getDimensionPixelOffset(R.dimen.padding_4dp)
                setPadding(px, py, px, py)
                // Passes the position, not the item id.
                activity.setSelectedTab(key)
            }
        }
    }
}
