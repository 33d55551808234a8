package parser.tokens;

/**
 * Represents a placeholder tag in the template, with an optional label.
 */
public final class TagChunk extends TokenChunk {
  public final String tag;

  /**
   * The optional label associated with the tag. It is {@code null} if no label was provided for the
   * tag.
   */
  public final String label;

  /**
   * Label comes first, tag second; tag must be non-empty, and label may be null.
   */
  public TagChunk(String label, String tag) {
    if (tag == null || tag.isEmpty()) {
      throw new IllegalArgumentException("tag cannot be null or empty");
    }

    this.label = label;
    this.tag = tag;
  }

  @Override
  public String toString() {
    // Label "x" and tag "ID" give "x:ID"; without a label, "ID".
    return (label != null ? label + ":" : "") + tag;
  }
}
