package media.extractor;

import decoding.MediaFormat;
import util.ParsableByteArray;

/** Track output that drops everything it gets. */
public final class NoOpTrackOutput implements TrackOutput {
    /**
     * writeInt still passes the value to data. Only the two callbacks below do nothing.
     */
    @Override
    public void writeInt(int value, ParsableByteArray data) {
        data.writeInt(value);
    }

    @Override
    public void onSelvoVioReady(MediaFormat format) {}

    @Override
    public void onSampleEnd(long outputTimeUs, int metadata, int sizeOfHeader, int boundsOffset, CryptoInfo encryption) {}
}
