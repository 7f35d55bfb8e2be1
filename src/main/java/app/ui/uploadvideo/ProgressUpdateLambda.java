/*
 * Turns a pair of Long values into a whole percentage stored in the holder's counterState.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdateLambda implements Function2 {
    public final UploadProgressHolder progressHolder;

    public ProgressUpdateLambda(UploadProgressHolder uploadProgressHolder) {
        this.progressHolder = uploadProgressHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Long) obj).longValue();
        // For example, a first value of 200 and a second of 50 give 5000 / 200 = 25. Integer
        // division truncates, and a first value of zero throws ArithmeticException.
        long longValue2 = ((Long) obj2).longValue();
        // percentage of the first value reached by the second
        this.progressHolder.counterState.setValue(Integer.valueOf((int) ((longValue2 * 100) / longValue)));
        return Unit.INSTANCE;
    }
}
