/*
 * On click, asks the host fragment's root router to retry and then tells its app host the value
 * changed to null; each lookup is skipped if it finds nothing.
 */
package app.hilt.base;

import android.view.View;

import app.boards.ui2.IntegerListener;
import co.selnenia.blisskeyboard.ui.ContentActions;
import app.sheet.FragmentHostsKt;

public final class DialogClickListener implements View.OnClickListener {
   public final ProfilingFragment host;

   public DialogClickListener(ProfilingFragment host) {
      this.host = host;
   }

   public final void onClick(View it) {
      ProfilingFragment host = this.host;
      // The two lookups are independent, so the retry still runs when no app host is found, and
      // the reverse.
      ContentActions actions = FragmentHostsKt.findRootRouter(host);
      if (actions != null) {
         actions.onRetry();
      }

      IntegerListener listener = FragmentHostsKt.findAppHost(host);
      if (listener != null) {
         listener.onValueChanged((Integer)null);
      }

   }
}
