/*
 * Holds two callbacks, chosen by type. Type 0 returns ArraysKtHelper.lastIndex of the view model's
 * current items list; any other type sets viewOnly to false on an AddVoiceFragment's view model.
 */
package app.menu;

import app.collections.ArraysKtHelper;

import addvoice.AddVoiceFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pages.PagesViewModel;

public final class ValueQueryLambda implements Function0 {

    public final int type;
    public final Object target;

    public ValueQueryLambda(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // The list is read at call time, so the result follows later changes; for type 0
                // the target must be a PagesViewModel.
                return ArraysKtHelper.lastIndex((List) ((PagesViewModel) target).items.getValue());
            default:
                ((AddVoiceFragment) target).getViewModel().viewOnly.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
