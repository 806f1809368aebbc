// Stand-in for Play services Tasks (renamed): a queued listener that runs on its executor once the task completes, whatever the outcome (stubs/, not the real library).
package tasks;

import java.util.concurrent.Executor;

public class CompletionEntry {
    final Executor executor;
    final Runnable action;

    public CompletionEntry(Executor executor, Runnable action) {
        this.executor = executor;
        this.action = action;
    }
}
