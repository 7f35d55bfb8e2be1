/*
 * Describes a type constructor: its parameters, supertypes, built-ins, denotability and
 * classifier.
 */
package app.types;

import app.builtins.BuiltIns;

import app.descriptors.ClassifierDescriptor;
import app.descriptors.TypeParameterDescriptor;

import app.typesystem.TypeConstructorMarker;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TypeConstructor extends TypeConstructorMarker {
    @NotNull
    List<TypeParameterDescriptor> getParameters();

    @NotNull
    Collection<KotlinType> getSupertypes();

    /**
     * Not marked NotNull, so callers must allow null; AbstractTypeConstructor.equals returns false
     * when the other side's descriptor is null.
     */
    ClassifierDescriptor getDeclarationDescriptor();

    @NotNull
    BuiltIns getBuiltIns();

    boolean isDenotable();
}
