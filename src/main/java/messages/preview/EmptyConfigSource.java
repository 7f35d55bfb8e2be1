/*
 * Implements U1_2 by returning the result of zzpb.zzJ() on every zza call. Nothing is cached, and
 * both int constants are zero.
 */
package messages.preview;

import Ob.U1_2;
import Ob.W1_2;

import com.google.android.gms.internal.measurement.zzpb;

import java.util.List;

/** Supplies the flag value read from zzpb. */
public final class EmptyConfigSource implements U1_2 {
    public static final int VALUE_A = 0;
    public static final int VALUE_B = 0;

    @Override
    public Object zza() {
        List list = W1_2.a;
        return zzpb.zzJ();
    }
}
