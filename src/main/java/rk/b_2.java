package rk;

/**
 * ExoPlayer's ClippingMediaPeriod: library code, kept in b_2LibraryCopies.java (out of the build).
 * Nothing in the app builds this class.
 */
public final class b_2 {
    public final Object period;
    public final long end;

    public b_2(Object period, long end) {
        this.period = period;
        this.end = end;
    }

    public final long a() {
        throw new IllegalArgumentException("ClippingMediaPeriod");
    }
}
