/*
 * Wraps an f_2 and clips it to the end time e, where Long.MIN_VALUE means no end. Positions at or
 * past e are reported as Long.MIN_VALUE, and seek results past e make the value passed to Gk.a_2.e
 * false. Each child stream from n is wrapped in an a_2 so that reads stop at e. Field d holds a
 * pending discontinuity, which o() tests and each a_2 consults before every read.
 */
package rk;

import Gk.y_2;

import Yj.B_2;

public final class b_2 implements i_2, h_2 {
    public h_2 b;
    public final f_2 a;
    public a_2[] c;
    public long d;
    public final long e;

    public b_2(f_2 period, long end) {
        this.a = period;
        this.c = new a_2[0];
        this.d = 0L;
        this.e = end;
    }

    @Override
    public final long a() {
        long position = this.a.a();
        // With end 10000, a child position of 9000 is returned, but 10000 or 12000 becomes
        // Long.MIN_VALUE; a Long.MIN_VALUE from the child is passed straight through.
        if (position != Long.MIN_VALUE) {
            long end = this.e;
            if (end == Long.MIN_VALUE || position < end) {
                return position;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void b() {
        this.a.r();
    }

    @Override
    public final long c(long requested) {
        // A seek drops any pending discontinuity and clears every wrapper's end flag, so the
        // streams can read again from the new position.
        this.d = -9223372036854775807L;
        for (a_2 stream : this.c) {
            if (stream != null) {
                stream.b = false;
            }
        }
        long position = this.a.c(requested);
        boolean valid = true;
        // The position is accepted if it equals the request, or if it lies between 0 and e when an
        // end is set.
        if (position != requested) {
            if (position < 0 || (this.e != Long.MIN_VALUE && position > this.e)) {
                valid = false;
            }
        }
        Gk.a_2.e(valid);
        return position;
    }

    @Override
    public final void d(long position) {
        this.a.d(position);
    }

    @Override
    public final long e() {
        // d is reset before the nested call, so that call takes the second branch; the child's
        // value then wins over the pending one unless it is -9223372036854775807.
        if (o()) {
            long pending = this.d;
            this.d = -9223372036854775807L;
            long discontinuity = e();
            return discontinuity != -9223372036854775807L ? discontinuity : pending;
        }
        long discontinuity = this.a.e();
        if (discontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        boolean valid = true;
        Gk.a_2.e(discontinuity >= 0);
        long end = this.e;
        if (end != Long.MIN_VALUE && discontinuity > end) {
            valid = false;
        }
        Gk.a_2.e(valid);
        return discontinuity;
    }

    @Override
    public final s f() {
        return this.a.f();
    }

    @Override
    public final long g() {
        long position = this.a.g();
        if (position != Long.MIN_VALUE) {
            long end = this.e;
            if (end == Long.MIN_VALUE || position < end) {
                return position;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void h(long position) {
    }

    @Override
    public final long i(long position, B_2 parameters) {
        if (position == 0) {
            return 0L;
        }
        long limit = 0;
        // y_2.f is given parameters.a with the bounds 0 and position.
        long before = y_2.f(parameters.a, 0L, position);
        long end = this.e;
        if (end == Long.MIN_VALUE) {
            limit = Long.MAX_VALUE;
        } else {
            // With end 5000 and position 3000, the bound for parameters.b is 2000; with no end it
            // is Long.MAX_VALUE.
            limit = end - position;
        }
        long after = y_2.f(parameters.b, 0L, limit);
        // A new B_2 is built only when a value changed; otherwise the caller's object goes to the
        // child unchanged.
        if (before != parameters.a || after != parameters.b) {
            parameters = new B_2(before, after);
        }
        return this.a.i(position, parameters);
    }

    @Override
    public final boolean j(long position) {
        return this.a.j(position);
    }

    @Override
    public final void k(h_2 callback, long position) {
        // The child gets this object rather than the caller, so its l and m calls come back here
        // and are passed to b with this as the argument.
        this.b = callback;
        this.a.k(this, position);
    }

    @Override
    public final void l(i_2 period) {
        this.b.l(this);
    }

    @Override
    public final void m(i_2 period) {
        this.b.m(this);
    }

    @Override
    public final long n(Ck.b_2[] selections, boolean[] retainFlags, p_2[] streams, boolean[] resetFlags, long requested) {
        // Each incoming stream must be an a_2 or null, or the cast throws; the child works on the
        // unwrapped streams.
        this.c = new a_2[streams.length];
        p_2[] childStreams = new p_2[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.c[i] = (a_2) streams[i];
            childStreams[i] = this.c[i] == null ? null : this.c[i].a;
        }
        long position = this.a.n(selections, retainFlags, childStreams, resetFlags, requested);
        boolean valid = false;
        // Any discontinuity pending before this call is dropped.
        this.d = -9223372036854775807L;
        if (position == requested || (position >= 0 && (this.e == Long.MIN_VALUE || position <= this.e))) {
            valid = true;
        }
        Gk.a_2.e(valid);
        for (int i = 0; i < streams.length; i++) {
            // A wrapper is kept when the child returned the same stream, so its end flag survives.
            // A new or replaced child stream gets a fresh a_2, and a null one clears the slot.
            if (childStreams[i] == null) {
                this.c[i] = null;
            } else if (streams[i] == null || this.c[i].a != childStreams[i]) {
                this.c[i] = new a_2(this, childStreams[i]);
            }
            streams[i] = this.c[i];
        }
        return position;
    }

    // A pending discontinuity is recorded as anything other than the unset time.
    public final boolean o() {
        return this.d != -9223372036854775807L;
    }
}
