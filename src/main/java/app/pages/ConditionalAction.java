/*
 * Click handler that branches on a captured quota status. When ParcelableQuotaStatusKt.isPremium
 * accepts the status it runs onTrue, otherwise onFalse. Exactly one callback runs per call, and
 * the handler returns Unit whatever that callback returned.
 */
package app.pages;

import app.quota.ParcelableQuotaStatus;
import app.quota.ParcelableQuotaStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final ParcelableQuotaStatus condition;

    public final Function0 onTrue;

    public final Function0 onFalse;

    public ConditionalAction(ParcelableQuotaStatus condition, Function0 onTrue,
                       Function0 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
        public final Object invoke() {
        if (ParcelableQuotaStatusKt.isPremium(condition)) {
            onTrue.invoke();
        } else {
            onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
