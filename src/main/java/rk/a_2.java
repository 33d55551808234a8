package rk;

/**
 * ExoPlayer's ClippingMediaPeriod sample stream: library code, kept in a_2LibraryCopies.java (out
 * of the build). Nothing in the app builds this class.
 */
public final class a_2 {
    public final Object c;
    public final Object a;

    public a_2(Object period, Object stream) {
        this.c = period;
        this.a = stream;
    }

    public final int f(long position) {
        throw new IllegalArgumentException("ClippingMediaPeriod");
    }
}
