/*
 * ValueConverter whose save passes the scope and value to saver and whose restore passes the value
 * to restorer. Both return their function's result unchanged.
 */
package app.savestate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class LambdaValueConverter implements ValueConverter<Object, Object> {
    public final Function2<SaveScope, Object, Object> saver;
    public final Function1<Object, Object> restorer;

    @Override
    public final Object save(@NotNull SaveScope saveScope, Object value) {
        return this.saver.invoke(saveScope, value);
    }

    @Override
    public final Object restore(@NotNull Object value) {
        return this.restorer.invoke(value);
    }

    public LambdaValueConverter(Function2<? super SaveScope, Object, Object> saver,
        Function1<Object, Object> restorer) {
        // The unchecked cast narrows the wildcard so saver can be invoked with a SaveScope
        // argument.
        this.saver = (Function2<SaveScope, Object, Object>) saver;
        this.restorer = restorer;
    }
}
