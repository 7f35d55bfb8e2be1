/*
 * Turns each MainEvent emitted for the main screen into UI work on the held MainFragment: routing
 * through its routers, snackbars, toasts, a progress dialog, the in-app review request, paywall
 * media and a limited-offer alarm. The progress dialog is found by the tag "custom_progress_bar",
 * which ShowProgressBar creates and HideProgressBar and many result events dismiss, so that tag is
 * the state shared across events. Review requests hand off to ReviewFlowListener, and the campaign
 * and paywall branches act only when the user's plan reports monetized as true.
 */
package app.boards.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import app.util.BooleanUtils
import timing.DelayCalculator
import util.KeyBuilder
import co.selnenia.blisskeyboard.utils.LimitedOfferNotificationReceiver
import logging.Logger
import app.auth.ui.AnalyticsSource
import app.monetization.UpsellSource
import app.pages.PageType
import app.pages.CreatingMode
import app.galvonex.BoardMessage
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Timestamp
import widgets.ProgressBar
import java.util.Calendar

/**
 * Branches that call requireContext or requireActivity throw if the fragment is detached, except
 * the review branch, which catches it.
 */
internal class MainCommandObserver(private val fragment: MainFragment) : Observer<MainEvent>{

    override fun onChanged(command: MainEvent) {
        when (command) {
            is MainEvent.AppUpdateNeeded ->
                fragment.handler.postDelayed(
                    {
                        fragment.navigateToAppUpdate()
                    },
                    300
                )

            is MainEvent.ShowAppReviewFlow -> {
                // requireActivity throws when the fragment has no activity; the exception is
                // logged and the return leaves onChanged, so no review is requested.
                val localActivity = try {
                    fragment.requireActivity()
                } catch (exc: Exception) {
                    Logger.d(exc, "Error when calling showAppReviewDialog()")
                    return
                }

                // The review manager is built from the application context, while the activity
                // itself goes to the listener because launching the flow needs one.
                val activityContext = localActivity.applicationContext ?: localActivity
                val manager = ReviewManagerFactory.create(activityContext)
                val request = manager.requestReviewFlow()
                // The review flow itself is launched from the activity once the request completes.
                request.addOnCompleteListener(ReviewFlowListener(manager, localActivity))
            }

            is MainEvent.ShowPhoneVerification -> {
                fragment.router.showOnboarding(AnalyticsSource.HOME, MainScreenDismissCallback(fragment) as (Boolean) -> Unit)
            }

            MainEvent.ListenerIdle -> {

            }
            is MainEvent.HideProgressBar -> {
                // findFragmentByTag gives null when no dialog is showing, and the is-check skips
                // both null and any other fragment type under that tag.
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")

                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }
            }
            is MainEvent.ShowProgressBar -> {
                val manager = fragment.childFragmentManager
                // Fragment transactions can throw, for example after the state is saved; the error
                // is only printed, so no spinner is shown for that event.
                try {
                    // Removing the old instance first keeps a repeated ShowProgressBar from
                    // stacking two dialogs under one tag; the removal and the show are queued in
                    // that order.
                    val oldFrag = manager.findFragmentByTag("custom_progress_bar")
                    if (oldFrag != null) {
                        manager.beginTransaction().remove(oldFrag).commit()
                    }

                    val frag2 = ProgressBar()
                    frag2.show(manager, "custom_progress_bar")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is MainEvent.BoardJoinError -> {
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }

                // The snackbar carries the discard action text; unlike BoardActivated, no retry is
                // triggered.
                val action = fragment.getString(R.string.action_discard)
                fragment.rootRouter.showSnackbar(action)
            }

            is MainEvent.TextEvent -> {
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }

                // Null text only closes the spinner; the toast uses the application context so it
                // does not depend on this fragment's lifecycle.
                if (command.text != null) {
                    Toast.makeText(
                        BoardsApp.appContext,
                        command.text,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            MainEvent.BoardActivated -> {
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }

                // Retry runs on the root router before the confirmation snackbar with the OK
                // action text.
                fragment.rootRouter.onRetry()

                val action = fragment.getString(R.string.action_ok)

                fragment.rootRouter.showSnackbar(action)

            }

            is MainEvent.TextTripleEvent -> {
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }

                // The board key joins first and third through KeyBuilder with a "-" separator, and
                // second goes along as the other argument.
                fragment.mainViewModel.prepareCalvoRia(
                    KeyBuilder.build(
                        command.first,
                        "-",
                        command.third
                    ), command.second
                )
            }

            is MainEvent.BoardUidEvent -> {
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }
                fragment.mainViewModel.prepareCalvoRia(command.boardUid, null)

                // The "see details" snackbar appears only when flag is false.
                if (!command.flag) {
                    val action = fragment.getString(R.string.action_see_details)
                    fragment.rootRouter.showSnackbar(action)
                }


            }

            is MainEvent.CampaignEvent -> {
                val frag = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (frag is ProgressBar) {
                    frag.dismissProgress()
                }

                // A missing user or plan leaves plan or monetized null, so the comparison with
                // true is false and nothing is queued.
                val plan = fragment.userRepository.getUser()?.plan
                if (plan?.monetized == true) {
                    fragment.rootRouter.setPendingMedia(UpsellSource.Deeplink, command.campaign)
                }
            }

            is MainEvent.ShowGeneralMultiTierPaywall -> {
                val list = fragment.childFragmentManager
                val progressBar = list.findFragmentByTag("custom_progress_bar")

                if (progressBar is ProgressBar) {
                    progressBar.dismissProgress()
                }

                // Same check as the campaign branch; here the campaign id is queued with the
                // GeneralMultiTierPaywall source.
                val isUserFree = fragment.userRepository.getUser()?.plan?.monetized == true

                if (isUserFree) {
                    fragment.rootRouter.setPendingMedia(UpsellSource.GeneralMultiTierPaywall, command.campaignId)
                }
            }

            is MainEvent.MonetizationPaywallShow -> {
                val list = fragment.childFragmentManager
                val progressBar = list.findFragmentByTag("custom_progress_bar")

                if (progressBar is ProgressBar) {
                    progressBar.dismissProgress()
                }

                val isUserFree = fragment.userRepository.getUser()?.plan?.monetized == true

                if (isUserFree) {
                    fragment.rootRouter.setPendingMedia(command.source)
                }
            }

            is MainEvent.ActionEvent -> {
                // Only title, subtitle, action name and the first, last and enabled flags come
                // from the event; the home page type, creating mode NONE, the two false flags, two
                // nulls and the Board message are fixed.
                fragment.router.createBoard(
                    command.title,
                    command.subtitle,
                    command.actionName,
                    command.isFirst,
                    false,
                    PageType.HOME_PAGE,
                    CreatingMode.NONE, false,
                    command.isLast,
                    command.isEnabled, null, null, BoardMessage.Board
                )
            }

            is MainEvent.ShowMarketingForm -> {
                // BoardView opens the profiling (marketing) form under openFolder; from home it
                // is not the sign-up flow, so closing it comes back here.
                fragment.router.openFolder(null, false)
            }

            is MainEvent.ShowAlroLin -> {
                // BoardView's name for the screen of the AlroLin view model (DraraDorFragment).
                fragment.router.dismissTrial()
            }

            MainEvent.CreateBoard -> {
                fragment.router.showEmptyState()
            }

            is MainEvent.IntEvent -> {
                //Show limited offer notification. Check if notification is scheduled or not.
                if (!fragment.prefsRepository.isLimitedDiscountNotificationPlanned()) {
                    // The flag is saved before the alarm is built, so a later IntEvent does
                    // nothing even if scheduling below fails.
                    fragment.prefsRepository.setLimitedDiscountNotificationPlanned()
                    val alarmManager =
                        fragment.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // command.value is read as epoch seconds: the seconds left until it are cut to
                    // Int and turned by DelayCalculator into hours and minutes.
                    val now = DelayCalculator.calculate((command.value - Timestamp.now().seconds).toInt())
                    val cal = Calendar.getInstance()
                    // The alarm lands one hour before the computed delay, counted from now, e.g.
                    // hours 5 and minutes 30 give 4 h 30 min from now; with hours 0 the time can
                    // fall in the past, which AlarmManager delivers at once.
                    cal.add(Calendar.HOUR_OF_DAY, now.hours - 1)
                    cal.add(Calendar.MINUTE, now.minutes)
                    val intent2 = Intent(
                        fragment.requireActivity(),
                        LimitedOfferNotificationReceiver::class.java
                    )
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses the same broadcast slot for
                    // this receiver, and FLAG_IMMUTABLE is required for PendingIntents on Android
                    // 12 and later.
                    val pending =
                        PendingIntent.getBroadcast(
                            fragment.requireActivity(),
                            0,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    // Indexed assignment is AlarmManager.set; RTC_WAKEUP uses wall-clock time and
                    // wakes the device.
                    alarmManager[AlarmManager.RTC_WAKEUP, cal.timeInMillis] = pending
                }
            }

            MainEvent.NavigateToCalvoRia -> {
                // The board screen shows the board the CalvoRia repository holds.
                fragment.activityViewModel.voiceRepository.setBoardId(fragment.mainViewModel.currentBoardId)
                fragment.router.showLoading()
            }

            is MainEvent.TemplateSelected -> {
                fragment.router.addContent(
                    command.title,
                    command.subtitle,
                    command.categoryId,
                    command.templateId,
                    command.isPremium,
                    command.isNew,
                    command.imageUrl,
                    command.isSelected,
                    "homescreen"
                )
            }

            is MainEvent.ShareFolderEvent -> {
                val proBar = fragment.childFragmentManager.findFragmentByTag("custom_progress_bar")
                if (proBar is ProgressBar) {
                    proBar.dismissProgress()
                }
                // While the router reports editing, the share is dropped once the spinner is
                // closed.
                if (fragment.router.isEditing()) return
                val userShown = command.shareFolderData.userShortcut
                val stringRes = command.shareFolderData.folderShortcut
                // Both shortcuts are required; if either is null nothing opens.
                if (userShown == null || stringRes == null) return

                val isPage = command.shareFolderData.type == "page"
                // Pages are always copyable; otherwise copy needs copyAllowed to be true, e.g.
                // type "page" with copyAllowed false still gives copy true.
                val copy = BooleanUtils.isTrue(command.shareFolderData.copyAllowed) || isPage
                fragment.router.navigateTo(userShown, stringRes, copy, isPage)

            }
        }
    }
}
