// Stand-in for the Firestore SDK's async queue.
package j4;

public final class f_2 {
    public final d_2 a = new d_2();

    public void b(Runnable task) {
        a.execute(task);
    }
}
