/*
 * On a logo tap it writes a marker line to the Crashlytics log, then toggles the
 * SlideMenuController. Logging first means the entry is recorded even if toggle throws.
 */
package app.slidermenu.ui;

import android.view.View;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController;

import logging.Logger;

public final class LogoClickListener implements View.OnClickListener {
    public final SlideMenuController menu;

    public LogoClickListener(SlideMenuController slideMenuController) {
        this.menu = slideMenuController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Logger.Crashlytics.log("### Logo clicked");
        this.menu.toggle();
    }
}
