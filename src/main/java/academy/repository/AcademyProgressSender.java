package academy.repository;

import java.util.Map;

import If.c_2;

import org.jetbrains.annotations.NotNull;

/**
 * The c_2 argument is the coroutine continuation for this suspending call.
 */
public interface AcademyProgressSender {
    Object sendAcademyProgress(@NotNull Map map, @NotNull c_2 continuationImpl);
}
