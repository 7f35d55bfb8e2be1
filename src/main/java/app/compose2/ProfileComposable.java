/*
 * A composable lambda that renders ProfileCardKt.ProfileCard with a stored modifier, profile and
 * click callback, using the composer it is handed.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.data.models.content.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

public final class ProfileComposable implements Function2 {

    public final Modifier modifier;
    public final Profile profile;
    public final Function0 onClick;

    public ProfileComposable(Modifier modifier, Profile profile, Function0 onClick, int i) {
        this.modifier = modifier;
        this.profile = profile;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is computed from the fixed 0x7 through ChangedFlagsUtil. changedArg is only
        // cast to Integer, so null or any other type throws before the card renders.
        int changed = ChangedFlagsUtil.updateChangedFlags(0x7);
        ProfileCardKt.ProfileCard(this.modifier, this.profile, this.onClick, $composer, changed);
        return Unit.INSTANCE;
    }
}
