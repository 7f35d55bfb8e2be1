/*
 * Multi-purpose deferred callback whose kind code, fixed at construction, decides what runs and
 * how holder is cast. The first two kinds change UI or view-model state and return Unit. The
 * remaining kinds return the child serializers of a serial descriptor instead.
 */
package app.addvideo;

import addvoice.AddVoiceFragment;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serializers.SerializerSource;
import serializers.EmptySerializers;

public final class DescriptorSerializersAction implements Function0 {
    public DescriptorSerializersAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> MutableState set to false, 1 -> AddVoiceFragment.setActive(true), otherwise - PluginGeneratedSerialDescriptor.childSerializers
    public final Object holder;

    @Override
    public Object invoke() {
        // Callers of the default branch get a KSerializer array back rather than Unit, so they
        // must know which kind they built.
        switch (kind) {
            case 0:
                MutableState state = ((MutableState)holder);
                state.setValue(false);
                break;
            case 1:
                AddVoiceFragment fr = ((AddVoiceFragment)holder);
                // The view model is fetched from the fragment on each invocation rather than held
                // by this object.
                fr.getViewModel().setActive(true);
                break;
            default: {
                SerializerSource ss = ((PluginGeneratedSerialDescriptor) holder).generatedSerializer;
                KSerializer<?>[] children;
                // With no generatedSerializer, or a null childSerializers result, control falls
                // through to the shared empty value; an empty but non-null array is returned as
                // is.
                if (ss != null && ((children = ss.childSerializers()) != null)) {
                    return children;
                }
                return EmptySerializers.EMPTY;
            }
        };

        return Unit.INSTANCE;
    }
}
