/*
 * Runs one of three bundled actions chosen by actionId, each reading secondary as a different
 * type. Id 0 dismisses the insert-content dialog; id 1 logs a discount-banner dismissal, records
 * it for the current user and swaps the home popup state; any other id logs a banner click and
 * sets a MutableState to true.
 */
package dorvotro;

import analytics2.AnalyticsHelper;

import app.analytics2.BannerClickEvent;
import app.analytics2.BannerClickType;
import app.boards.main.HomeAction;
import app.boards.main.MainFragment;
import app.boards.main.MainViewModel;
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenCampaignBannerData;
import app.pages.PagesViewModel;
import app.timing.ComposeHelpersKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class DispatchAction implements Function0 {
   // Selects which of the bundled actions this instance runs
   public final int actionId;
   public final Object secondary;

   /**
    * Ids 0 and 1 cast secondary to InsertContentFragment and MainFragment respectively, so the
    * fragment passed here must match the id or invoke throws ClassCastException.
    */
   public DispatchAction(Fragment fragment, int actionId) {
      this.actionId = actionId;
      this.secondary = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.actionId) {
         case 0:
            ((InsertContentFragment) this.secondary).getViewModel().dismissDialog();
            return Unit.INSTANCE;

         case 1: {
            MainViewModel viewModel = ((MainFragment) this.secondary).getMainViewModel();
            ComposeHelpersKt.logEvent("app_banner_discount_dismiss", AnalyticsHelper.INSTANCE, false);
            // The dismissal is stored under the current user id before the popup state changes.
            viewModel.prefsRepository.addLimitedDiscountOfferPopupDismissed(viewModel.getCurrentUserId());
            MutableState popupState = viewModel.getBoardRequestsState();
            HomescreenCampaignBannerData banner = viewModel.getCampaignBanner();
            // The discount banner is replaced by the campaign banner or CheckKeyboard, so it is cleared.
            popupState.setValue(banner == null ? HomeAction.CheckKeyboard.INSTANCE : new HomeAction.ShowCampaignBanner(banner));
            return Unit.INSTANCE;
         }

         // Every id other than 0 and 1 lands here and needs secondary to be a MutableState.
         default: {
            MutableState value = (MutableState) this.secondary;
            BannerClickEvent event = new BannerClickEvent(BannerClickType.BANNER);
            AnalyticsHelper.logAnalyticsEvent(event, false);
            value.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets actionId 2, which reaches the default branch; the view model argument is not kept.
    */
   public DispatchAction(PagesViewModel pagesViewModel, MutableState value) {
      this.actionId = 2;
      this.secondary = value;
   }
}
