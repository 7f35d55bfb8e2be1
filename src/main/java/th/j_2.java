/*
 * Function0 that, when run, returns the result of vh.j_2.a called with a fixed serial name,
 * vh.d_2.b_2.a, an empty descriptor array and a k_2 wrapping the owner.
 */
package th;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class j_2 implements Function0 {
    public final m_2 a;

    public j_2(m_2 owner) {
        this.a = owner;
    }

    @Override
    public final Object invoke() {
        return vh.j_2.a(
                "com.mixpanel.android.sessionreplay.models.SessionEventData",
                vh.d_2.b_2.a,
                new SerialDescriptor[0],
                new k_2(a)
        );
    }
}
