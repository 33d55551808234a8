package media.extractor;

import java.lang.reflect.Constructor;

/** Looks up the optional FLAC extractor by reflection; the constructor is null when it is missing. */
public final class FlacExtractorLoader {

    public static final Constructor constructor;

    static {
        // Resolved once when the class loads. A missing class leaves it null, and any other
        // failure fails class initialization.
        constructor = getConstructor();
    }

    private static Constructor getConstructor() {
        try {
            Class<?> flacExtractorClass = Class.forName("com.dordavel.com.google.android.exoplayer2.ext.flac.FlacExtractor");
            // The class must be an Extractor with a public no-argument constructor. Otherwise the
            // lookup throws and is rethrown as RuntimeException.
            return flacExtractorClass.asSubclass(Extractor.class).getConstructor();
        } catch (ClassNotFoundException e) {
            // The extension is not present.
        } catch (Exception e) {
            throw new RuntimeException("Error instantiating FLAC extension", e);
        }
        return null;
    }
}
