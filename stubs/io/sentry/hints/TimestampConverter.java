package io.sentry.hints;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the stream header a constant-bitrate seek map is built from. */
public interface TimestampConverter {}
