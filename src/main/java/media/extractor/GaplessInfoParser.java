/*
 * Pulls encoder delay and padding out of iTunSMPB gapless text found in ID3 comment or internal
 * frames, keeping the first pair in which either value is positive.
 */
package media.extractor;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * The text must start with a space and one 8-digit hex field, which is skipped; the next two
     * 8-digit hex fields are captured as delay and padding.
     */
    public static final Pattern GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    /**
     * -1 in both fields means no pair has been stored yet.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    /**
     * Reads encoder delay and padding from an iTunSMPB value and stores them if either is positive.
     *
     * @return whether values were stored.
     */
    public boolean parseGaplessInfo(String gaplessInfoString) {
        Matcher gaplessInfoMatcher = GAPLESS_PATTERN.matcher(gaplessInfoString);
        if (gaplessInfoMatcher.find()) {
            try {
                // Example: a space, then 00000000, 00000210 and 000007F0, gives delay 528 and
                // padding 2032. A field above 7FFFFFFF overflows int and lands in the catch.
                int encoderDelay = Integer.parseInt(gaplessInfoMatcher.group(1), 16);
                int encoderPadding = Integer.parseInt(gaplessInfoMatcher.group(2), 16);
                // When both values are zero, nothing is stored and false is returned, so the
                // metadata loop keeps looking.
                if (encoderDelay > 0 || encoderPadding > 0) {
                    this.encoderDelay = encoderDelay;
                    this.encoderPadding = encoderPadding;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Not valid hex; treat as absent.
            }
        }
        return false;
    }

    /** Takes gapless info from the first iTunSMPB comment or iTunes frame that has it. */
    public void parseGaplessFromMetadata(Metadata metadata) {
        // Frames are checked in order; a matching frame whose text fails to parse does not end the
        // loop.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry frame = metadata.get(i);
            if (frame instanceof CommentFrame) {
                CommentFrame commentFrame = (CommentFrame) frame;
                if ("iTunSMPB".equals(commentFrame.description) && parseGaplessInfo(commentFrame.text)) {
                    break;
                }
            } else if (frame instanceof InternalFrame) {
                InternalFrame internalFrame = (InternalFrame) frame;
                if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description)
                        && parseGaplessInfo(internalFrame.text)) {
                    break;
                }
            }
        }
    }
}
