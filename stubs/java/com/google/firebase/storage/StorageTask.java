// Stand-in for the unserved firebase-storage library: an upload or download that copies a file
// on a background thread, reports progress and completes like any Task.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public abstract class StorageTask<ResultT> extends Task<ResultT> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();

    /** Opens the source and target, copies, and returns the snapshot of the finished transfer. */
    interface Transfer<T> {
        InputStream open() throws Exception;

        OutputStream target() throws Exception;

        T snapshot(long transferred, long total);
    }

    void start(Transfer<ResultT> transfer, long total) {
        // Each task copies on a new thread of its own and cannot be paused, resumed or canceled,
        // as the real StorageTask can.
        new Thread(() -> {
            long transferred = 0;
            try (InputStream in = transfer.open(); OutputStream out = transfer.target()) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    transferred += n;
                    ResultT progress = transfer.snapshot(transferred, total);
                    MAIN.post(() -> {
                        for (OnProgressListener<? super ResultT> l : progressListeners) l.onProgress(progress);
                    });
                }
            } catch (Exception e) {
                // Failures keep only a message and a cause, so unlike the real StorageException
                // there is no error code to read.
                source.trySetException(e instanceof StorageException ? e : new StorageException(String.valueOf(e.getMessage()), e));
                return;
            }
            source.trySetResult(transfer.snapshot(transferred, Math.max(total, transferred)));
        }, "storage-standin").start();
    }

    /**
     * Only this main-thread form exists here; the real class also takes an Activity or an
     * Executor.
     */
    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    /**
     * These return Task rather than StorageTask as the real methods do, so a chain must call
     * addOnProgressListener first.
     */
    @Override public Task<ResultT> addOnFailureListener(OnFailureListener l) { source.getTask().addOnFailureListener(l); return this; }
    @Override public Task<ResultT> addOnFailureListener(Activity a, OnFailureListener l) { source.getTask().addOnFailureListener(a, l); return this; }
    @Override public Task<ResultT> addOnFailureListener(Executor e, OnFailureListener l) { source.getTask().addOnFailureListener(e, l); return this; }
    @Override public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> l) { source.getTask().addOnSuccessListener(l); return this; }
    @Override public Task<ResultT> addOnSuccessListener(Activity a, OnSuccessListener<? super ResultT> l) { source.getTask().addOnSuccessListener(a, l); return this; }
    @Override public Task<ResultT> addOnSuccessListener(Executor e, OnSuccessListener<? super ResultT> l) { source.getTask().addOnSuccessListener(e, l); return this; }
    @Override public Task<ResultT> addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener<ResultT> l) { source.getTask().addOnCompleteListener(l); return this; }
    @Override public Task<ResultT> addOnCompleteListener(Activity a, com.google.android.gms.tasks.OnCompleteListener<ResultT> l) { source.getTask().addOnCompleteListener(a, l); return this; }
    @Override public Task<ResultT> addOnCompleteListener(Executor e, com.google.android.gms.tasks.OnCompleteListener<ResultT> l) { source.getTask().addOnCompleteListener(e, l); return this; }
    @Override public Task<ResultT> addOnCanceledListener(com.google.android.gms.tasks.OnCanceledListener l) { source.getTask().addOnCanceledListener(l); return this; }
    @Override public Task<ResultT> addOnCanceledListener(Activity a, com.google.android.gms.tasks.OnCanceledListener l) { source.getTask().addOnCanceledListener(a, l); return this; }
    @Override public Task<ResultT> addOnCanceledListener(Executor e, com.google.android.gms.tasks.OnCanceledListener l) { source.getTask().addOnCanceledListener(e, l); return this; }
    @Override public <C> Task<C> continueWith(Executor e, com.google.android.gms.tasks.Continuation<ResultT, C> c) { return source.getTask().continueWith(e, c); }
    @Override public <C> Task<C> continueWithTask(Executor e, com.google.android.gms.tasks.Continuation<ResultT, Task<C>> c) { return source.getTask().continueWithTask(e, c); }
    @Override public <C> Task<C> onSuccessTask(com.google.android.gms.tasks.SuccessContinuation<ResultT, C> c) { return source.getTask().onSuccessTask(c); }
    @Override public <C> Task<C> onSuccessTask(Executor e, com.google.android.gms.tasks.SuccessContinuation<ResultT, C> c) { return source.getTask().onSuccessTask(e, c); }
    @Override public <C> Task<C> continueWith(com.google.android.gms.tasks.Continuation<ResultT, C> c) { return source.getTask().continueWith(c); }
    @Override public <C> Task<C> continueWithTask(com.google.android.gms.tasks.Continuation<ResultT, Task<C>> c) { return source.getTask().continueWithTask(c); }
    @Override public Exception getException() { return source.getTask().getException(); }
    @Override public ResultT getResult() { return source.getTask().getResult(); }
    @Override public <X extends Throwable> ResultT getResult(Class<X> type) throws X { return source.getTask().getResult(type); }
    /**
     * Always false, because nothing here can cancel a task.
     */
    @Override public boolean isCanceled() { return false; }
    @Override public boolean isComplete() { return source.getTask().isComplete(); }
    @Override public boolean isSuccessful() { return source.getTask().isSuccessful(); }
}
