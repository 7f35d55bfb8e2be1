/*
 * Holds the suspended state of a repository get call so that it can resume. The fields keep the
 * flag, the result and the label between suspensions. invokeSuspend stores the value it was
 * resumed with, sets a flag bit in labelState, and calls get again with this object as the
 * continuation.
 */
package app.config.flags;

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.services.config.flags.impl.data.ConfigFlagRepositoryImpl", f = "ConfigFlagRepositoryImpl.kt", l = {17, 17}, m = "get")
public final class FlagGetContinuation<T> extends ContinuationImpl {
    public Object result;
    public ConfigFlag flag;
    public Object resultValue;
    public int labelState;
    public final ConfigFlagRepositoryImpl repository;

    public FlagGetContinuation(ConfigFlagRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object resultValue) {
        this.resultValue = resultValue;
        // Sets only the top bit of labelState (0x80000000); the other bits keep their current
        // value.
        labelState |= 0x80000000;
        return repository.get(null, this);
    }
}
