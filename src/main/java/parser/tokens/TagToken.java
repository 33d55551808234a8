package parser.tokens;

import app.ui.selection.HashCombiner;

import org.antlr.v4.runtime.CommonToken;

/**
 * A token for a tag, written as &lt;tag&gt; or &lt;label:tag&gt;.
 */
public final class TagToken extends CommonToken {

  public final String tag;

  /** Optional label of the tag, or null. */
  public final String label;

  /**
   * The order is tag, type, label, unlike TagChunk's label-then-tag; tag is not checked for null.
   */
  public TagToken(String tag, int type, String label) {
    super(type);
    charPositionInLine = -1;
    channel = 0;
    index = -1;
    this.type = type;
    source = EMPTY_SOURCE;
    this.tag = tag;
    this.label = label;
  }

  @Override
  public String getText() {
    // Label "x" and tag "ID" give "<x:ID>"; without a label, "<ID>".
    if (label != null) {
      return HashCombiner.concatFive("<", label, ":", tag, ">");
    }

    return io.sentry.d_2.i("<", tag, ">");
  }

  @Override
  public String toString() {
    return tag+":"+this.getType();
  }
}
