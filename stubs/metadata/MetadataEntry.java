package metadata;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: one entry of a track's metadata. */
public interface MetadataEntry {}
