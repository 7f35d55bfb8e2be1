/*
 * Each invoke returns the value of the holder's current entry. The lookup runs fresh every call
 * rather than once at construction.
 */
package app.panels;

import model.ModelHolder;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final ModelHolder model;
    public ModelSupplier(ModelHolder modelHolder) {
        this.model = modelHolder;
    }
    @Override
    public final Object invoke() {
        return model.current().value();
    }
}
