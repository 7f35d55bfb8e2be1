/*
 * Function that casts both arguments to Integer and returns a new FormItemComposables on every
 * call.
 */
package app.paywall;

import kotlin.jvm.functions.Function2;
import widgets.FormItemComposables;

public final class ObjectFactory implements Function2 {
    public ObjectFactory() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).getClass();
        ((Integer) obj2).getClass();
        return new FormItemComposables();
    }
}
