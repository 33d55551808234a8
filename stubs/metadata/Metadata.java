package metadata;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the metadata entries of a track. */
public final class Metadata {
  public final MetadataEntry[] entries;

  public Metadata(MetadataEntry... entries) {
    this.entries = entries;
  }
}
