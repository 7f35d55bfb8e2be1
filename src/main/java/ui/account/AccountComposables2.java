package ui.account;

import R.U4_2;

import unnamed.Typography;

import p0.K0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the title content for the account screen.
 */
public final class AccountComposables2 {
    @NotNull
    public static final e0.a_2 contentLambda = new e0.a_2(1954949751, false, AccountTitleContent.INSTANCE);

    /**
     * Stateless, so one shared instance serves every composition.
     */
    public static final class AccountTitleContent implements Function2 {
        public static final AccountTitleContent INSTANCE = new AccountTitleContent();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            W.n_2 composer = (W.n_2) obj;
            // Skips when the low two bits of the flags equal 2, for example 6, and the composer
            // allows it.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
                composer.C();
            } else {
                // The title string comes from a resource and uses the title text style.
                U4_2.b(M0.i_2.b(composer, 2131952749), null, K0_2.e(0.87f), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.titleTextStyle, composer, 384, 0, 65530);
            }
            return Unit.a;
        }
    }
}
