/*
 * Composable content lambda for the shared-members screen. Each time Compose runs it, it collects
 * the fragment view model's uiState as Compose state and renders SharedMembersContent with the
 * current value, so a new emitted state leads to recomposition.
 */
package app.sharing2;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class ContentAction implements Function2 {
   public final SharedMembersFragment fragment;

   public ContentAction(SharedMembersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      boolean unchanged;
      // The low two bits of the changed mask are 2 when the caller reports no parameter changes;
      // for example, changed=6 gives 6 & 3 = 2.
      if((((Number)changed).intValue() & 3) == 2) {
         unchanged = true;
      } else {
         unchanged = false;
      }

      // Content is rendered only when the skip condition fails. Otherwise composer.skipToGroupEnd() is called
      // instead.
      if(unchanged && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         SharedMembersFragment fragment = this.fragment;
         fragment.SharedMembersContent(SnapshotStateKt.collectAsState(fragment.getViewModel().uiState, null, composer, 0, 1).getValue(), composer, 0);
      }

      return Unit.INSTANCE;
   }
}
