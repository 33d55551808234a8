package parser.tokens;

/**
 * Represents a span of raw text (concrete syntax) between tags in the template.
 */
public final class TextChunk extends TokenChunk {
  public final String text;

  public TextChunk(String text) {
    // Only null is rejected; an empty text is allowed.
    if ( text==null ) {
      throw new IllegalArgumentException("text cannot be null");
    }

    this.text = text;
  }

  @Override
  public String toString() {
    // Text ab prints as 'ab'.
    return '\''+text+'\'';
  }
}
