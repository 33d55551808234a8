package rk;

public final class c_2 implements Runnable {
    public final int a;
    public final f_2 b;

    public c_2(f_2 period, int kind) {
        this.a = kind;
        this.b = period;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                f_2 period = this.b;
                dk.o_2 seekMap = period.o;
                if (!period.I && !period.s && period.r && seekMap != null) {
                    // Every queue must already know its format before preparation can finish.
                    for (o_2 queue : period.p) {
                        Yj.n_2 format = null;
                        n_2 queueState = queue.c;
                        // The format is read under the queue's own monitor, and a queue whose q is
                        // true counts as having none.
                        synchronized (queueState) {
                            if (!queueState.q) {
                                format = queueState.r;
                            }
                        }
                        if (format == null) {
                            return;
                        }
                    }
                    Gk.c_2 condition = period.j;
                    synchronized (condition) {
                        // condition.b is cleared under its monitor before the r_2 groups are
                        // built.
                        condition.b = false;
                    }
                    int length = period.p.length;
                    r_2[] groups = new r_2[length];
                    boolean[] flags = new boolean[length];
                    period.A = seekMap.f();
                    for (int i = 0; i < length; i++) {
                        n_2 queueState = period.p[i].c;
                        Yj.n_2 format;
                        synchronized (queueState) {
                            if (queueState.q) {
                                format = null;
                            } else {
                                format = queueState.r;
                            }
                        }
                        groups[i] = new r_2(format);
                        String mimeType = format.g;
                        // flags[i] is true when Gk.l.b of the MIME type equals "audio" or "video";
                        // u becomes true if any queue has such a flag.
                        boolean isVideo = "video".equals(Gk.l.b(mimeType));
                        boolean isMedia = true;
                        if (!"audio".equals(Gk.l.b(mimeType)) && !isVideo) {
                            isMedia = false;
                        }
                        flags[i] = isMedia;
                        period.u = isMedia | period.u;
                    }
                    // v is 7 only when B is -1 and seekMap.f() is -9223372036854775807; otherwise
                    // it is 1.
                    period.v = (period.B == -1 && seekMap.f() == -9223372036854775807L) ? 7 : 1;
                    period.t = new ua.f_2(seekMap, new s(groups), flags);
                    period.s = true;
                    long duration = period.A;
                    boolean seekable = seekMap.b();
                    g_2 listener = period.e;
                    // When the seek map gives -9223372036854775807 as the duration, the listener's
                    // current j is reused.
                    if (duration == -9223372036854775807L) {
                        duration = listener.j;
                    }
                    // The listener is told only when the duration or seekability differs from its
                    // stored j and k.
                    if (listener.j != duration || listener.k != seekable) {
                        listener.a(duration, seekable);
                    }
                    h_2 callback = period.n;
                    // getClass throws NullPointerException if no callback n was set.
                    callback.getClass();
                    callback.m(period);
                    return;
                }
                return;
            }
            default: {
                f_2 period = this.b;
                if (!period.I) {
                    h_2 callback = period.n;
                    callback.getClass();
                    callback.l(period);
                    return;
                }
                return;
            }
        }
    }
}
