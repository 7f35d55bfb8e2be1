/*
 * Holds a composable lambda that draws the account screen title: the account_title string, black
 * at 0.87 alpha, in the shared title text style.
 */
package ui.account;


import co.selnenia.blisskeyboard.R;
import unnamed.Typography;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import app.compose.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class AccountComposables2 {
    /**
     * Wraps the AccountTitleContent singleton under a fixed group key, and every reader of this
     * static field shares the same lambda object.
     */
    @NotNull
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(1954949751, false, AccountTitleContent.INSTANCE);

    public static final class AccountTitleContent implements Function2 {
        public static final AccountTitleContent INSTANCE = new AccountTitleContent();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // A value of 2 in the low two bits means the caller reports no change, so the body is
            // skipped when the composer allows it.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeValues.text(StringResources_androidKt.stringResource(R.string.account_title, composer, 0), null, ComposeValues.blackWithAlpha(0.87f), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.titleTextStyle, composer, 384, 0, 65530);
            }
            return Unit.INSTANCE;
        }
    }
}
