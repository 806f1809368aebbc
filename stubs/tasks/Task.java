// Stand-in for Play services Tasks (renamed): a result that arrives once; queued listeners run on their executors (stubs/, not the real library).
package tasks;

import app.tasks.FailureListener;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class Task<T> {
    public final Queue<CompletionEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean complete;
    private T result;
    private Exception failure;

    /** Completes with a result, or with a failure when failure is not null, and runs what is queued. */
    public void complete(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        complete = true;
        flushIfComplete();
    }

    public void addSuccessListener(Executor executor, SuccessCallback<? super T> callback) {
        listenerQueue.add(new CompletionEntry(executor, () -> { if (failure == null) callback.onSuccess(result); }));
        flushIfComplete();
    }

    public void addFailureListener(Executor executor, FailureListener listener) {
        listenerQueue.add(new CompletionEntry(executor, () -> { if (failure != null) listener.onFailure(failure); }));
        flushIfComplete();
    }

    /** Hands every queued entry to its executor once the task is complete; before that it does nothing. */
    public void flushIfComplete() {
        if (!complete) return;
        for (CompletionEntry entry; (entry = listenerQueue.poll()) != null; ) entry.executor.execute(entry.action);
    }
}
