/*
 * Supplies, through FlagSupplier.zza, the value of zzpb.zzl() narrowed to an int and boxed as an
 * Integer.
 */
package app.form.ui;

import com.google.android.gms.internal.measurement.zzpb;

import java.util.List;

import measurement.FlagList;
import measurement.FlagSupplier;

public final class ZzplIntSupplier implements FlagSupplier {
    public static final int VERSION = 0;

    @Override
    public Object zza() {
        List list = FlagList.items;
        return (int) zzpb.zzl();
    }
}
