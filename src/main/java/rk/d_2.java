/*
 * Loads data from a Uri in a loop. Each pass opens the source at the saved position, wraps it in a
 * BufferedStreamReader, gets an extractor from the G0_2 factory, and reads until a nonzero result,
 * cancellation or an error. The PositionHolder f carries the position between passes, and e gates
 * each read. After every l.g bytes the loop clears e.b and posts the owner's l_2 through owner.m,
 * so reading pauses until e.b is set again.
 */
package rk;

import com.google.android.exoplayer2.util.Util;


import android.net.Uri;

import g8.G0_2;

import java.io.IOException;
import media.extractor.BufferedStreamReader;
import media.extractor.Extractor;
import com.google.android.exoplayer2.extractor.PositionHolder;

public final class d_2 {
    /**
     * g is volatile, so a value written from another thread stops both loops at their next check.
     */
    public volatile boolean g;
    public long i;
    public final f_2 l;
    public final Uri a;
    public final io.sentry.internal.modules.c_2 b;
    public final G0_2 c;
    public final f_2 d;
    public final Gk.c_2 e;
    public final PositionHolder f;
    public boolean h;
    public long k;
    public Fk.e_2 j;

    public d_2(f_2 owner, Uri uri, Fk.h_2 source, G0_2 factory, f_2 output, Gk.c_2 condition) {
        this.l = owner;
        this.a = uri;
        this.b = new io.sentry.internal.modules.c_2(source);
        this.c = factory;
        this.d = output;
        this.e = condition;
        PositionHolder holder = new PositionHolder();
        this.f = holder;
        this.h = true;
        // k stays -1 until the source reports a length.
        this.k = -1L;
        long position = holder.position;
        owner.getClass();
        this.j = new Fk.e_2(uri, position);
    }

    public final void a() throws IOException, InterruptedException {
        int result = 0;
        while (result == 0 && !this.g) {
            BufferedStreamReader input = null;
            try {
                long position = this.f.position;
                Uri uri = this.a;
                this.l.getClass();
                this.j = new Fk.e_2(uri, position);
                long length = this.b.I(this.j);
                this.k = length;
                // A length of -1 leaves k at -1; otherwise, with position 1000 and length 500, k
                // becomes 1500.
                if (length != -1) {
                    this.k = position + length;
                }
                ((Fk.h_2) this.b.b).G().getClass();
                input = new BufferedStreamReader(this.b, position, this.k);
                Extractor extractor = this.c.z(input, this.d);
                // h starts true, so the extractor is seeked to position and i only on the first
                // pass.
                if (this.h) {
                    extractor.seek(position, this.i);
                    this.h = false;
                }
                while (result == 0 && !this.g) {
                    Gk.c_2 condition = this.e;
                    synchronized (condition) {
                        // The wait runs in a loop because wait can return before b is set; an
                        // InterruptedException propagates out of a().
                        while (!condition.b) {
                            condition.wait();
                        }
                    }
                    result = extractor.read(input, this.f);
                    long current = input.position;
                    // With l.g at 1000 and position 0, reaching 1001 clears the gate, posts
                    // owner.l_2 and moves the checkpoint to 1001.
                    if (current > this.l.g + position) {
                        Gk.c_2 blockCondition = this.e;
                        synchronized (blockCondition) {
                            blockCondition.b = false;
                        }
                        f_2 owner = this.l;
                        owner.m.post(owner.l_2);
                        position = current;
                    }
                }
            } catch (Throwable th) {
                // On error the reader's position is saved so the next call resumes there; the
                // source is then closed with any IOException from v() ignored, and the error is
                // rethrown.
                if (result != 1 && input != null) {
                    this.f.position = input.position;
                }
                io.sentry.internal.modules.c_2 failedSource = this.b;
                int unusedValue = Util.SDK_INT;
                if (failedSource != null) {
                    try {
                        failedSource.v();
                    } catch (IOException ignored) {
                    }
                }
                throw th;
            }
            // A result of 1 keeps the position the extractor put in f and resets result to 0, so
            // the outer loop reopens the source there; any other result saves the reader's
            // position and ends the loop.
            if (result == 1) {
                result = 0;
            } else {
                this.f.position = input.position;
            }
            io.sentry.internal.modules.c_2 source = this.b;
            int unusedValue = Util.SDK_INT;
            if (source != null) {
                try {
                    source.v();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
