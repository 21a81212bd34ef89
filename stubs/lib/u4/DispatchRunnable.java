// Stand-in for a minified dispatching Runnable (package u4): kind 1 runs the wrapped task.
package u4;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public DispatchRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind == 1) {
            task.run();
        }
    }
}
