/*
 * Runs a wrapped Runnable and clears it only after a normal return, so later runs do nothing; a
 * Throwable is caught and printed unless it is a NoClassDefFoundError.
 */
package app.anim;

public class SafeRunnable implements Runnable {
    public Runnable delegate;
    public long delay;

    public SafeRunnable(Runnable delegate, long delay) {
        this.delegate = delegate;
        this.delay = delay;
    }

    public void run() {
        try {
            if (this.delegate != null) {
                this.delegate.run();
                this.delegate = null;
            }
        } catch (Throwable t) {
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }
}
