/*
 * Wraps a child p_2 for the owning b_2 so that reads stop at the owner's end position. While the
 * owner's o() is true, reads return -3. Once a buffer reaches the end, reads report -4 with
 * buffer.b set to 4 from then on. The b flag records that end, and the owner clears it in c().
 */
package rk;

public final class a_2 implements p_2 {
    public boolean b;
    public final b_2 c;
    public final p_2 a;

    public a_2(b_2 period, p_2 stream) {
        this.c = period;
        this.a = stream;
    }

    @Override
    public final boolean b() {
        return !this.c.o() && this.a.b();
    }

    @Override
    public final void e() {
        this.a.e();
    }

    @Override
    public final int f(long position) {
        if (this.c.o()) {
            return -3;
        }
        return this.a.f(position);
    }

    @Override
    public final int l(V7.b_2 holder, bk.b_2 buffer, boolean required) {
        b_2 period = this.c;
        if (period.o()) {
            return -3;
        }
        // After the end has been reached, every further read returns -4 without touching the
        // child.
        if (this.b) {
            buffer.b = 4;
            return -4;
        }
        int result = this.a.l(holder, buffer, required);
        if (result == -5) {
            Yj.n_2 format = (Yj.n_2) holder.b;
            int delay = format.w;
            int padding = format.x;
            if (delay != 0 || padding != 0) {
                // Trailing padding is dropped when the stream is clipped at an end position.
                holder.b = format.e(delay, period.e != Long.MIN_VALUE ? 0 : padding);
                return -5;
            }
            return -5;
        }
        long end = period.e;
        if (end != Long.MIN_VALUE) {
            // With end 5000, a buffer at time 5000 or later is cleared and ends the stream instead
            // of being returned.
            if (result == -4 && buffer.e >= end) {
                buffer.x();
                buffer.b = 4;
                this.b = true;
                return -4;
            }
            // A -3 from the child while the owner's g() is Long.MIN_VALUE also ends the stream
            // here.
            if (result == -3 && period.g() == Long.MIN_VALUE) {
                buffer.x();
                buffer.b = 4;
                this.b = true;
                return -4;
            }
            return result;
        }
        return result;
    }
}
