/*
 * Gives type constructors equality and hashing based on their classifier descriptor. Error or
 * local descriptors make a constructor equal only to itself, hashed by identity. Other descriptors
 * hash by qualified name, and the final equality decision goes to the subclass's isSameDescriptor.
 */
package app.types;

import app.resolve.DescriptorUtils;

import app.descriptors.ClassifierDescriptor;

import app.errors.ErrorUtils;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractTypeConstructor implements TypeConstructor {

    public abstract boolean isSameDescriptor(@NotNull ClassifierDescriptor descriptor);

    /**
     * Cached hash; 0 means not yet computed, so a real hash of 0 is recomputed on every call.
     */
    public int hashCacheValue = 0;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof TypeConstructor)) return false;

        TypeConstructor that = (TypeConstructor) obj;

        // Comparing cached hashes first rejects most mismatches before parameters or descriptors
        // are examined.
        if (that.hashCode() != this.hashCode()) return false;

        if (that.getParameters().size() != this.getParameters().size()) return false;

        ClassifierDescriptor thisDescriptor = this.getDeclarationDescriptor();
        ClassifierDescriptor thatDescriptor = that.getDeclarationDescriptor();

        // A null descriptor on the other side always means unequal, even when this side's
        // descriptor is also null.
        if (thatDescriptor != null) {
            // Keeps error and local constructors unequal to everything but themselves, matching
            // their identity-based hash.
            if (ErrorUtils.isError(thisDescriptor) || DescriptorUtils.isLocal(thisDescriptor)) {
                return false;
            }
            if (ErrorUtils.isError(thatDescriptor) || DescriptorUtils.isLocal(thatDescriptor)) {
                return false;
            }
            return this.isSameDescriptor(thatDescriptor);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        if (hashCacheValue != 0) return hashCacheValue;

        int result;

        ClassifierDescriptor descriptor = getDeclarationDescriptor();
        // Error or local descriptors hash by identity, so two distinct such instances almost never
        // share a hash.
        if (ErrorUtils.isError(descriptor) || DescriptorUtils.isLocal(descriptor)) {
            result = System.identityHashCode(this);
        } else {
            result = DescriptorUtils.qualifiedName(descriptor).value.hashCode();
        }

        hashCacheValue = result;

        return result;
    }
}
