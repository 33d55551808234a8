package app.advertising;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Watchdog that finishes the client if finishLatch is not counted down within timeoutMillis.
 * The client is held weakly, so it is not kept alive by this thread.
 */
public final class AdIdTimeoutThread extends Thread {
    public final long timeoutMillis;
    public final WeakReference clientReference;
    public final CountDownLatch finishLatch;
    public boolean finished;

    public AdIdTimeoutThread(AdvertisingIdClient advertisingIdClient, long timeoutMillis) {
        this.clientReference = new WeakReference(advertisingIdClient);
        this.timeoutMillis = timeoutMillis;
        this.finishLatch = new CountDownLatch(1);
        this.finished = false;
        // The thread starts from the constructor, so the timeout runs from construction and no
        // separate start call is needed.
        start();
    }

    // Finishes the client when the latch is not released before the timeout or the wait is interrupted.
    @Override
    public final void run() {
        try {
            // await returns false only on timeout. A countdown before the deadline leaves the
            // client untouched and finished false.
            if (!this.finishLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) this.clientReference.get();
                if (advertisingIdClient != null) {
                    advertisingIdClient.zza();
                    this.finished = true;
                }
            }
        } catch (InterruptedException unused) {
            // An interrupt is handled like a timeout: the client, if still reachable, is finished
            // at once.
            AdvertisingIdClient advertisingIdClient2 = (AdvertisingIdClient) this.clientReference.get();
            if (advertisingIdClient2 != null) {
                advertisingIdClient2.zza();
                this.finished = true;
            }
        }
    }
}
