/*
 * Chooses at most one banner for the keyboard inside a coroutine and writes it into the shared
 * state flow, where each check returns as soon as it sets a banner, so earlier checks win over
 * later ones. View events are logged only when the banner kind changes, so re-running the check
 * with the same banner logs nothing new. showedCampaignBanner runs on the IO dispatcher and
 * returns whether it set a campaign banner, which tells the caller to stop.
 */
package app.ime

import auth.BannerEvent
import app.banner.CampaignAction
import co.selnenia.blisskeyboard.subscription.monetization.models.AwarenessBannerType
import app.monetization.CampaignBannerKeyboardInfo
import app.keyboard.state.KeyboardBanner
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.Timestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the banner shown above the keyboard, in order: limited-time discount,
 * campaign, upgrade, daily share limit; clears the banner when none applies.
 */
fun KeyboardShareManager.checkKeyboardBannersToBeShown(board: Board?) {
	scope.launch {
		// A missing user, plan or activation list counts as free, because the chain then yields
		// null and the final comparison with true is false.
		val isSubscribed = userRepository.getUser()?.plan?.activations
			?.any { activation -> activation?.isSubscribed() == true } == true
		val isFreeUser = !isSubscribed
		val remainingShares = getAvailableShares(board, null)

		if (isFreeUser && remainingShares > 0) {
			val discount = prefsRepository.getLimitedTimeDiscountData()
			// The discount counts only while its expiry, in seconds, is still ahead of now, e.g.
			// expiry 1000 at now 999 shows it, at now 1000 does not.
			if (discount != null && discount.expireTimestamp - Timestamp.now().seconds > 0L) {
				if (state.value.keyboardBanner !is KeyboardBanner.LimitedTimeDiscount) {
					logBannerEvent(BannerEvent.KEYBOARD_LIMITED_TIME_DISCOUNT_BANNER_VIEW, null)
				}
				state.update {
					it.copy(
						keyboardBanner = KeyboardBanner.LimitedTimeDiscount(
							discount.discountInPercent,
							discount.expireTimestamp
						)
					)
				}
				return@launch
			} else {
				// Discount data that is missing or expired is removed, so later checks skip it;
				// this only happens for free users with shares left.
				prefsRepository.removeLimitedTimeDiscountData()
			}
		}

		if (showedCampaignBanner()) return@launch

		if (isFreeUser) {
			// With a threshold of 3, a free user with 2 shares left and no known refill time sees
			// the upgrade banner.
			if (remainingShares <= remoteConfig.getShareCountForInitialBanner() && getShares()?.next == null) {
				if (state.value.keyboardBanner !is KeyboardBanner.BulkSharesUpgrade) {
					logBannerEvent(BannerEvent.KEYBOARD_UPGRADE_BANNER_VIEW, null)
				}
				state.update { it.copy(keyboardBanner = KeyboardBanner.BulkSharesUpgrade) }
				return@launch
			}
		}

		if (isFreeUser) {
			if (getShares()?.next != null && remainingShares <= 0) {
				val next = getShares()?.next
				if (next != null) {
					val now = Timestamp.now()
					// Seconds until the next refill, e.g. next at 1000 and now at 940 gives 60.
					val secondsLeft = (next.seconds - now.seconds).toInt()
					if (state.value.keyboardBanner !is KeyboardBanner.DailySharesCountdown) {
						logBannerEvent(BannerEvent.KEYBOARD_DAILY_SHARE_OVER_BANNER_VIEW, null)
					}
					state.update { it.copy(keyboardBanner = KeyboardBanner.DailySharesCountdown(secondsLeft)) }
					return@launch
				}
			}
		}

		// When no check applies, any banner left from an earlier run is cleared.
		if (state.value.keyboardBanner != null) {
			state.update { it.copy(keyboardBanner = null) }
		}
	}
}

/** Shows the first keyboard-banner campaign the signed-in user has not seen yet. */
suspend fun KeyboardShareManager.showedCampaignBanner(): Boolean = withContext(Dispatchers.IO) {
	var showed = false
	// With no signed-in user this returns false, so the caller goes on to the upgrade and
	// daily-limit checks.
	val uid = firebaseAuth.currentUser?.uid ?: return@withContext showed
	val campaigns = garveTix.getAwarenessBannerInfo().filterIsInstance<CampaignBannerKeyboardInfo>()
	val shownCampaignIds = prefsRepository.getCampaignBannerBoards(uid)
	// The stored list of shown campaign ids is only read here, so the same campaign stays the
	// choice until that list changes.
	val campaign = campaigns.firstOrNull { item ->
		item.type == AwarenessBannerType.KEYBOARD_BANNER && !shownCampaignIds.contains(item.id)
	}
	if (campaign != null) {
		if (state.value.keyboardBanner !is KeyboardBanner.Campaign) {
			logCampaignEvent(CampaignAction.SHOW, KeyboardBanner.Campaign(campaign))
		}
		state.update { it.copy(keyboardBanner = KeyboardBanner.Campaign(campaign)) }
		showed = true
	}
	showed
}
