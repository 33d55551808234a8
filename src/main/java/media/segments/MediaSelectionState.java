/*
 * Value object holding three parallel arrays (indices, URIs and times), with equality and hashing
 * based on array contents. The only constructor leaves all three arrays empty, so any two
 * instances built through it are equal.
 */
package media.segments;

import android.net.Uri;

import java.util.Arrays;

public final class MediaSelectionState {
    public final int[] indices;
    public final Uri[] uris;
    public final long[] times;

    public MediaSelectionState() {
        int[] iArr = new int[0];
        Uri[] uriArr = new Uri[0];
        long[] jArr = new long[0];
        this.indices = iArr;
        this.uris = uriArr;
        this.times = jArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaSelectionState.class != obj.getClass()) {
            return false;
        }
        MediaSelectionState mediaSelectionState = (MediaSelectionState) obj;
        // Compares the contents of the arrays, not their identity, so separately built instances
        // with equal contents match.
        return Arrays.equals(this.uris, mediaSelectionState.uris) && Arrays.equals(this.indices, mediaSelectionState.indices) && Arrays.equals(this.times, mediaSelectionState.times);
    }

    @Override
    public final int hashCode() {
        // Folds the three array hashes in the order uris, indices, times with factor 31. For empty
        // arrays each hash is 1: (1-31)*31 = -930, plus 1 gives -929, times 31 gives -28799, plus
        // 1 gives -28798.
        return Arrays.hashCode(this.times) + ((Arrays.hashCode(this.indices) + ((Arrays.hashCode(this.uris) - 31) * 31)) * 31);
    }
}
