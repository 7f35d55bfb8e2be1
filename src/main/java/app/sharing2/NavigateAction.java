/*
 * Click handler that logs an add-members screen-view event under the MEMBERS category. It then
 * asks the fragment's router to show the snackbar for the owner, board and sharer in the captured
 * page state.
 */
package app.sharing2;

import analytics2.AnalyticsHelper;

import app.analytics2.EventCategory;
import app.analytics5.AddMembersScreenViewEvent;
import app.board.sharing.MembersSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
   public final SharedMembersFragment fragment;
   public final ShareMembersPageState state;

   public NavigateAction(SharedMembersFragment fragment, ShareMembersPageState state) {
      this.fragment = fragment;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      String boardOwnerId = this.state.getBoardOwnerId();
      String boardId = this.state.getBoardId();
      String sharerEmail = this.state.getSharerEmail();
      boolean notMembersMode;
      // The last snackbar argument is true for every mode except MEMBERS.
      if(this.state.getMode() != MembersSection.MEMBERS) {
         notMembersMode = true;
      } else {
         notMembersMode = false;
      }

      AddMembersScreenViewEvent event = new AddMembersScreenViewEvent(EventCategory.MEMBERS);
      // The event is logged before navigation, so it is recorded even if showSnackbar throws.
      AnalyticsHelper.logAnalyticsEvent(event, false);
      this.fragment.getRouter().showSnackbar(boardOwnerId, boardId, sharerEmail, notMembersMode);
      return Unit.INSTANCE;
   }
}
