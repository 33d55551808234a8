package constants;

import com.google.android.exoplayer2.C;

import java.util.UUID;

/**
 * UUIDs the uuiddata entries compare against: the common PSSH system id (ExoPlayer's own constant).
 */
public final class UuidConstants {
    public static final UUID COMMON_UUID = C.COMMON_PSSH_UUID;

    private UuidConstants() {
    }
}
