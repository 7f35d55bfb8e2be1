/*
 * On a logo tap it logs a marker to Crashlytics and then toggles the SlideMenuPanel, so the log
 * line exists even when toggle fails.
 */
package app.slidermenu.ui;

import android.view.View;

import logging.Logger;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel;

public final class LogoClickListenerB implements View.OnClickListener {
    public final SlideMenuPanel menu;

    public LogoClickListenerB(SlideMenuPanel slideMenuPanel) {
        this.menu = slideMenuPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Logger.Crashlytics.log("### Logo clicked");
        this.menu.toggle();
    }
}
