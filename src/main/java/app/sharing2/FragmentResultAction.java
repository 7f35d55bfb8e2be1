/*
 * Function2 taking a Composer that renders SharedMembersContent again for the page state captured
 * at construction, using flags it builds itself rather than the mask passed to invoke.
 */
package app.sharing2;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class FragmentResultAction implements Function2 {
   public final SharedMembersFragment fragment;
   public final ShareMembersPageState state;

   public FragmentResultAction(SharedMembersFragment fragment, ShareMembersPageState state, int changed) {
      this.fragment = fragment;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // The flags come from the constant 1 on every call, so the output depends only on the
      // captured state.
      int flags = ChangedFlagsUtil.updateChangedFlags(1);
      this.fragment.SharedMembersContent(this.state, composer, flags);
      return Unit.INSTANCE;
   }
}
