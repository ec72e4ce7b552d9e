/*
 * Stand-in for Google Play services' task (b.b.b.a.n.e), as Firebase Remote Config's fetch
 * returns it: the Play services task library is not served here. The stand-in's fetch has nothing
 * to wait for, so a task is complete when it is made, and a completion listener runs at once.
 */
package b.b.b.a.n;

public class e {

    private final boolean succeeded;

    public e(boolean succeeded) {
        this.succeeded = succeeded;
    }

    // Whether the task completed successfully.
    public boolean d() {
        return succeeded;
    }

    // Adds a completion listener: the task is already complete, so it runs at once.
    public e a(a_2 listener) {
        listener.a(this);
        return this;
    }
}
