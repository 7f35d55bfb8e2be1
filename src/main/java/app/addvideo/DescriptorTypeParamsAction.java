/*
 * Multi-purpose deferred callback whose kind code, fixed at construction, decides what runs and
 * how holder is cast. The first two kinds change UI or view-model state and return Unit. The
 * remaining kinds build descriptors for a serial descriptor's type parameters and return whatever
 * DescriptorFactory.create produces.
 */
package app.addvideo;

import addvoice.AddVoiceFragment;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serializers.SerializerSource;
import serializers.DescriptorFactory;

public final class DescriptorTypeParamsAction implements Function0 {
    public DescriptorTypeParamsAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> MutableState set to false, 1 -> AddVoiceFragment.setActive(false), otherwise - PluginGeneratedSerialDescriptor.typeParametersSerializers
    public final Object holder;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                MutableState state = ((MutableState)holder);
                state.setValue(false);
                break;
            case 1:
                AddVoiceFragment fr = ((AddVoiceFragment)holder);
                fr.getViewModel().setActive(false);
                break;
            default:
                // list stays null when there is no generatedSerializer or
                // typeParametersSerializers returns null, and that null is passed on to
                // DescriptorFactory.create.
                ArrayList list = null;
                SerializerSource ss = ((PluginGeneratedSerialDescriptor) holder).generatedSerializer;
                KSerializer<?>[] serializers;

                if (ss != null && ((serializers = ss.typeParametersSerializers()) != null)) {
                    // Sized to the array, so for example two type-parameter serializers give a
                    // two-element list of their descriptors in the same order; an empty array
                    // gives an empty, non-null list.
                    list = new ArrayList(serializers.length);

                    for (KSerializer s : serializers) {
                        list.add(s.getDescriptor());
                    }
                }
                return DescriptorFactory.create(list);
        };

        return Unit.INSTANCE;
    }
}
