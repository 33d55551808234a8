package id3;

import metadata.MetadataEntry;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a user-defined text frame: its domain, its name and its text. */
public final class TxxxFrame implements MetadataEntry {
  public final String description;
  public final String value;
  public final String text;

  public TxxxFrame(String description, String value, String text) {
    this.description = description;
    this.value = value;
    this.text = text;
  }
}
