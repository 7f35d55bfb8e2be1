/*
 * Implementers supply an executor and options. getDispatcher wraps that executor in a new
 * ExecutorDispatcher on every call, and post runs a task on the same executor.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import app.network.NetworkExecutor;

import coroutines.ExecutorDispatcher;

public interface DispatcherProvider {
    @NonNull
    default ExecutorDispatcher getDispatcher() {
        return new ExecutorDispatcher(getExecutor());
    }
    @NonNull
    NetworkExecutor getExecutor();
    @NonNull
    HashMapFactory.Options getOptions();
    default void post(@NonNull Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
