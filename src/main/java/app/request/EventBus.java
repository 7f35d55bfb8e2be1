/*
 * Process-wide event channel for ServerRequest values: events is the writable MutableSharedFlow
 * that emitEvent feeds, and readonlyEvents is constructed around that same flow.
 */
package app.request;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableSharedFlow;

import lh.Z_2;
import lh.f0_2;

import org.jetbrains.annotations.NotNull;

public final class EventBus {

    @NotNull
    public static final MutableSharedFlow<ServerRequest> events = f0_2.a(0, 7, null);

    @NotNull
    public static final Z_2<ServerRequest> readonlyEvents = new Z_2<>(events);

    public static Object emitEvent(@NotNull ServerRequest serverRequest, @NotNull Continuation<? super Unit> continuation) {
        Object emit = events.emit(serverRequest, continuation);
        // emit may suspend; then the COROUTINE_SUSPENDED marker is passed back so the caller
        // resumes later. Otherwise the emit has finished and Unit is returned.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
