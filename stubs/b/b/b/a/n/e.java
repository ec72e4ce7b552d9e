/*
 * Stand-in for Google Play services' task (b.b.b.a.n.e), as Firebase Remote Config's fetch
 * returns it: the Play services task library is not served here. A task starts pending and is
 * completed once with setResult; completion listeners run then, or at once if already complete.
 */
package b.b.b.a.n;

import java.util.ArrayList;
import java.util.List;

public class e {

    private final List<a_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean succeeded;

    // Completes the task and runs the listeners added so far; later calls are ignored.
    public void setResult(boolean succeeded) {
        List<a_2> toRun;
        synchronized (this) {
            if (complete)
                return;
            complete = true;
            this.succeeded = succeeded;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (a_2 listener : toRun)
            listener.a(this);
    }

    // Whether the task completed successfully.
    public synchronized boolean d() {
        return complete && succeeded;
    }

    // Adds a completion listener; runs it at once if the task is already complete.
    public e a(a_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.a(this);
        return this;
    }
}
