/*
 * Deferred type computation over a TypeHolderSource.
 */
package app.types;

import kotlin.jvm.functions.Function0;

public final class TypeSupplier implements Function0 {

    public final TypeHolderSource source;

    public TypeSupplier(TypeHolderSource source) {
        this.source = source;
    }

    public final Object invoke() {
        // Reads source.element at invoke time, not at construction, and recomputes the type on
        // every call.
        KotlinType type = TypeUtils.computeType(source.element);
        return type;
    }
}
