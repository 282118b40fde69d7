package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ad session: whether it has started, and the thread its tasks run on. */
public class SessionManager {
    public static final SessionManager instance = new SessionManager();
    public boolean started;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
