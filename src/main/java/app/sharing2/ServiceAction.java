/*
 * Function0 whose behaviour depends on kind. Kind 0 asks the shared-members fragment's root router
 * to set pending media with the upgrade-coeditors upsell source. Any other kind builds and returns
 * a GestureListener for a WelcomeFragment from that fragment's context.
 */
package app.sharing2;

import android.content.Context;

import app.intro.WelcomeFragment;
import app.monetization.UpsellSource;
import app.sheet.BaseRouterFragment;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceAction implements Function0 {
   public final int kind;
   public final BaseRouterFragment fragment;

   public ServiceAction(BaseRouterFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((SharedMembersFragment)this.fragment).getRootRouter().setPendingMedia(UpsellSource.UpgradeCoeditorsButton.INSTANCE, null, null);
         return Unit.INSTANCE;
      default:
         WelcomeFragment welcomeFragment = (WelcomeFragment)this.fragment;
         // requireContext throws IllegalStateException if the fragment is not attached.
         Context context = welcomeFragment.requireContext();
         return welcomeFragment.new GestureListener(context);
      }
   }
}
