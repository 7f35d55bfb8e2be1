/*
 * Deserialization contract: exposes a SerialDescriptor and builds a T from a kotlinx Decoder.
 */
package th;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;

public interface c_2<T> {
    @NotNull
    SerialDescriptor getDescriptor();

    T deserialize(@NotNull Decoder decoder);
}
