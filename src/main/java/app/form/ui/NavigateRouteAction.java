/*
 * When invoked, reads the Google Sheets URL from the captured model's form settings and asks the
 * fragment's router to open it. The URL is read at click time from that model object, not when the
 * action is created.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.form.presentation.FormPresentationModel;

public final class NavigateRouteAction implements Function0 {
    public final FormFragment fragment;
    public final FormPresentationModel model;

    public NavigateRouteAction(FormFragment formFragment, FormPresentationModel formPresentationModel) {
        this.fragment = formFragment;
        this.model = formPresentationModel;
    }

    @Override
    public final Object invoke() {
        this.fragment.getRouter().openUrl(this.model.getFormSettings().getGoogleSheetsUrl());
        return Unit.INSTANCE;
    }
}
