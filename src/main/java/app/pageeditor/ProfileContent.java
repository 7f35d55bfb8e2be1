package app.pageeditor;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.data.models.content.Profile;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileContent implements Function2 {
    public final Profile profile;
    public final Modifier modifier;

    public ProfileContent(Profile profile, Modifier modifier, int changed) {
        this.profile = profile;
        this.modifier = modifier;
    }

    /**
     * Renders the captured profile through ProfileItem. The incoming Integer is cast, never read,
     * so flags always come from ChangedFlagsUtil.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        ProfileItemKt.ProfileItem(profile, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
