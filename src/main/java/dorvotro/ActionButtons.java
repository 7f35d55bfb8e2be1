/*
 * Shows an alert dialog whose body carries two action callbacks, sized from the current screen
 * width. Content reads the configuration, remembers a no-op dismiss action, and places both
 * callbacks in ActionButtonsContent inside the dialog, then stores a restart lambda so the same
 * call can run again.
 */
package dorvotro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImpl;

import android.content.res.Configuration;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.layout2.WindowOptions;

import composables.ComposableLambda2;

import material.AlertDialogs;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;

public final class ActionButtons {
   public static final void Content(final Function0 onPrimaryClick, final Function0 onSecondaryClick, Composer c, final int changed) {
      ComposerImpl impl = c.startRestartGroup(318834194);
      // The primary callback adds 4 or 2 and the secondary 32 or 16, chosen by impl.x; with
      // changed 0 and the 2 and 16 cases, masking with 0x13 gives 18 and the body is skipped while
      // skipping, but 4|16 masks to 16 and the body runs.
      if ((((impl.x(onPrimaryClick) ? 4 : 2) | changed | (impl.x(onSecondaryClick) ? 32 : 16)) & 0x13) == 18 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         CompositionLocal localConfiguration = AndroidCompositionLocals_androidKt.a_5;
         // Dialog width is capped at the screen width minus a sixth, and at 560
         int margin = ((Configuration) impl.consume(localConfiguration)).screenWidthDp / 6;
         // For screenWidthDp 425 the integer margin is 70, so the bound is min(355, 560) = 355;
         // the configuration is read twice from the same local.
         Modifier modifier = SizeKt.o(SizeKt.e(Modifier.Companion, 0.92F), 280,
               Math.min((float) (((Configuration) impl.consume(localConfiguration)).screenWidthDp - margin), (float) 560));
         WindowOptions options = new WindowOptions(false, 3);
         impl.J(-180635000);
         // The slot holds Composer.Companion.getEmpty() only on first composition, so one
         // EmptyAction is made and reused afterwards.
         Object obj = impl.rememberedValue();
         if (obj == Composer.Companion.getEmpty()) {
            obj = new EmptyAction();
            impl.updateRememberedValue(obj);
         }

         Function0 onDismiss = (Function0) obj;
         impl.T(false);
         AlertDialogs.AlertDialog(onDismiss, ComposableLambda2.rememberComposableLambda(-1949475750, new ActionButtonsContent(onPrimaryClick, onSecondaryClick), impl), modifier,
               ComposableSingletons.folderTitleLambda, ComposableSingletons.folderMessageLambda, null, 0L, 0L, options, impl, 100690998, 224);
      }

      // A returned scope receives an ActionPairLambda holding both callbacks, which calls Content
      // again with them.
      RecomposeScopeImpl scope = impl.endRestartGroup();
      if (scope != null) {
         scope.d = new ActionPairLambda(onPrimaryClick, onSecondaryClick, changed);
      }
   }
}
