/*
 * On each call, reads the current UI state from the owning fragment's view model and returns a
 * one-element list holding its form settings' isGoogleAuthorized value.
 */
package app.form.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FormStateSelector implements Function0 {
    public final FormFragment owner;

    public FormStateSelector(FormFragment formFragment) {
        this.owner = formFragment;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(this.owner.getViewModel().getUiStateFlow().getValue().getForm().getFormSettings().isGoogleAuthorized());
    }
}
