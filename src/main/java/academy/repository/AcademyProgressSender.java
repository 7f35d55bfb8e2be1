package academy.repository;

import java.util.Map;


import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The ContinuationImpl argument is the coroutine continuation for this suspending call.
 */
public interface AcademyProgressSender {
    Object sendAcademyProgress(@NotNull Map map, @NotNull ContinuationImpl continuationImpl);
}
