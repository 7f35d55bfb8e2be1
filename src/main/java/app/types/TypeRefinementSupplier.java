/*
 * Deferred computation of a refined type substitute, holding the four inputs until invoke runs.
 * Nothing is computed at construction, and each invoke repeats the work.
 */
package app.types;

import app.typesystem.ScopeProvider;
import app.typesystem.TypeArgumentList;
import app.typesystem.TypeSubstitutorFactory;

import kotlin.jvm.functions.Function0;

public final class TypeRefinementSupplier implements Function0 {

    public final TypeConstructorRef typeConstructor;

    public final ScopeProvider kotlinTypeRefiner;

    public final TypeArgumentList sourceType;

    public final TypeArgumentList arguments;

    public final Object invoke() {
        TypeArgumentList typeArgumentList = arguments;
        // The substitutor factory comes from sourceType, while arguments is passed separately to
        // the create call below.
        TypeSubstitutorFactory typeSubstitutorFactory = kotlinTypeRefiner.substitutorFor(sourceType);
        // TypeRefinements.create combines the constructor, that factory and the argument list into
        // the returned substitute.
        TypeSubstitute construct = TypeRefinements.create(typeConstructor, typeSubstitutorFactory, typeArgumentList);

        return construct;
    }

    public TypeRefinementSupplier(TypeConstructorRef typeConstructor, ScopeProvider kotlinTypeRefiner, TypeArgumentList sourceType, TypeArgumentList arguments) {
        this.typeConstructor = typeConstructor;
        this.kotlinTypeRefiner = kotlinTypeRefiner;
        this.sourceType = sourceType;
        this.arguments = arguments;
    }
}
