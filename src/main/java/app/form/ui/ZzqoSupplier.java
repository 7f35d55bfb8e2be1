/*
 * Supplies, through FlagSupplier.zza, whatever zzqo.zza() returns, as an Object, each time it is
 * called.
 */
package app.form.ui;

import com.google.android.gms.internal.measurement.zzqo;

import java.util.List;

import measurement.FlagList;
import measurement.FlagSupplier;

public final class ZzqoSupplier implements FlagSupplier {
    public static final int SUPPORTED_VERSION = 0;

    @Override
    public Object zza() {
        List list = FlagList.items;
        return zzqo.zza();
    }
}
