package video;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a decoder's counters. */
public final class DecoderCounters {}
