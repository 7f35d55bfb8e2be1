/*
 * Abstract contract for measurement registration calls, each written in the Kotlin suspend
 * convention. The last parameter is a Continuation, and the return is either the result or the
 * COROUTINE_SUSPENDED marker. Every operation yields Unit except getMeasurementApiStatus, which
 * yields an Integer. registerSourceFromEvent takes an InputEvent, the only parameter not marked
 * @NotNull.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class MeasurementController {
    public abstract Object registerSource(@NotNull AddLinkState addLinkState, @NotNull Continuation<? super Unit> continuation);

    public abstract Object getMeasurementApiStatus(@NotNull Continuation<? super Integer> continuation);


    public abstract Object registerSourceFromEvent(@NotNull Uri eventUri, InputEvent inputEvent, @NotNull Continuation<? super Unit> continuation);

    public abstract Object registerTrigger(@NotNull BillingPeriod billingPeriod, @NotNull Continuation<? super Unit> continuation);

    public abstract Object deleteRegistrations(@NotNull Uri uri, @NotNull Continuation<? super Unit> continuation);

    public abstract Object registerWebSource(@NotNull FolderSnapshotListener folderSnapshotListener, @NotNull Continuation<? super Unit> continuation);

    public abstract Object registerWebTrigger(@NotNull ButtonPanel buttonPanel, @NotNull Continuation<? super Unit> continuation);
}
