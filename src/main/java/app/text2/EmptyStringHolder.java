package app.text2;

import G0.l_2;

import org.jetbrains.annotations.NotNull;

public final class EmptyStringHolder {
    /**
     * Created once at class load and shared by every user.
     */
    @NotNull
    public static final l_2<String> emptyString = new l_2<>(new EmptyStringProvider());
}
