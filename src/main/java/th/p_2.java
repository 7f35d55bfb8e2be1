/*
 * Serialization contract: exposes a SerialDescriptor and writes a T value to a kotlinx Encoder.
 */
package th;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public interface p_2<T> {
    void serialize(@NotNull Encoder encoder, T value);

    @NotNull
    SerialDescriptor getDescriptor();
}
