/*
 * Deferred supplier of an error type for a type parameter whose erased bound cannot be computed.
 */
package app.types;

import app.errors.ErrorMessages;
import app.errors.ErrorUtils;

import kotlin.jvm.functions.Function0;

public final class ErasedBoundErrorSupplier implements Function0 {
    public final TypeParameterRef typeParameter;

    public final Object invoke() {
        // Calls ErrorUtils.errorType again on every invoke, passing the parameter's string form;
        // nothing is cached here.
        return (Object) ErrorUtils.errorType(ErrorMessages.CANNOT_COMPUTE_ERASED_BOUND, this.typeParameter.toString());
    }

    public ErasedBoundErrorSupplier(TypeParameterRef typeParameter) {
        this.typeParameter = typeParameter;
    }
}
