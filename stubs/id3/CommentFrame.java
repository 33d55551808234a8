package id3;

import metadata.MetadataEntry;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: an ID3 COMM (comment) frame. */
public final class CommentFrame implements MetadataEntry {
  public final String description;
  public final String text;

  public CommentFrame(String description, String text) {
    this.description = description;
    this.text = text;
  }
}
