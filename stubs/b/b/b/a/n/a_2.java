/*
 * Stand-in for Google Play services' task completion listener (b.b.b.a.n.a_2), as Firebase
 * Remote Config's fetch uses it: the Play services task library is not served here.
 */
package b.b.b.a.n;

public interface a_2 {

    // Called once the task is complete.
    void a(e task);
}
