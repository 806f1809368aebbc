// Stand-in for Play services Tasks' executors (renamed): mainThread posts to the main looper (stubs/, not the real library).
package tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskThreads {
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskThreads() {}
}
