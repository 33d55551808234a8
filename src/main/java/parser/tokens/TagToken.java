package parser.tokens;

import app.ui.selection.HashCombiner;

import com.dordavel.org.antlr.v4.runtime.g_2;

/**
 * A token for a tag, written as &lt;tag&gt; or &lt;label:tag&gt;.
 */
public final class TagToken extends g_2 {

  public final String tag;

  /** Optional label of the tag, or null. */
  public final String label;

  /**
   * The order is tag, type, label, unlike TagChunk's label-then-tag; tag is not checked for null.
   */
  public TagToken(String tag, int type, String label) {
    c = -1;
    d = 0;
    g = -1;
    this.a = type;
    e = g_2.j;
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
