package rk;

/**
 * ExoPlayer's ProgressiveMediaPeriod runnables: library code, kept in c_2LibraryCopies.java (out of
 * the build). Nothing in the app builds this class.
 */
public final class c_2 implements Runnable {
    public final int a;
    public final Object b;

    public c_2(Object period, int kind) {
        this.a = kind;
        this.b = period;
    }

    @Override
    public final void run() {
        throw new IllegalArgumentException("kind " + this.a);
    }
}
