/*
 * Navigation contract for the account screen, also an IntegerListener; navigateTo takes an
 * analytics source and a callback that receives a Boolean outcome.
 */
package ui.account;

import app.auth.ui.AnalyticsSource;
import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface AccountRouter extends IntegerListener {

    void navigateBack();

    void navigateTo(@NotNull AnalyticsSource source, @NotNull Function1<? super Boolean, Unit> onResult);

    void navigateToEdit();

    void navigateToLogin();
}
