package app.sharing2;

import W.n_2;
import W.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentAction implements Function2 {
   public final SharedMembersFragment fragment;

   public ContentAction(SharedMembersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      n_2 composer = (n_2)composerArg;
      boolean unchanged;
      // The check uses only the low two bits. For example, changed = 6 gives 6 & 3 = 2, so it
      // counts as unchanged.
      if((((Number)changed).intValue() & 3) == 2) {
         unchanged = true;
      } else {
         unchanged = false;
      }

      // Content is rendered only when the skip condition fails. Otherwise composer.C() is called
      // instead.
      if(unchanged && composer.i()) {
         composer.C();
      } else {
         SharedMembersFragment fragment = this.fragment;
         fragment.SharedMembersContent((ShareMembersPageState)w1_2.a(fragment.getViewModel().uiState, composer).getValue(), composer, 0);
      }

      return Unit.INSTANCE;
   }
}
