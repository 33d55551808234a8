package media.source.clipping;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the output an extractor is initialised with. */
public interface ExtractorMediaPeriod {}
