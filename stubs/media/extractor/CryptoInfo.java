package media.extractor;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the encryption data of a sample. */
public final class CryptoInfo {}
