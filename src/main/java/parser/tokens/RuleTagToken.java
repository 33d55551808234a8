/*
 * Implements ANTLR's Token for a rule reference tag. It carries a rule name, an optional label and
 * the token type to report. It has no source, stream or position, so those getters return null, -1
 * or 0, and getText rebuilds the tag's written form.
 */
package parser.tokens;

import app.ui.selection.HashCombiner;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenSource;

/** A token for a rule reference tag, written as &lt;ruleName&gt; or &lt;label:ruleName&gt;. */
public final class RuleTagToken implements Token {
  /** Rule name as specified in &lt;...>. */
  public final String ruleName;

  /**
   * Reported by getType as this token's type.
   */
  public final int bypassTokenType;

  /** Label given for this rule reference, or null. */
  public final String label;

  public RuleTagToken(String ruleName, int bypassTokenType, String label) {
    // A null or empty rule name is rejected; the label may be null.
    if ( ruleName==null || ruleName.isEmpty() ) {
      throw new IllegalArgumentException("ruleName cannot be null or empty.");
    }
    this.ruleName = ruleName;
    this.bypassTokenType = bypassTokenType;
    this.label = label;
  }
  @Override
  public TokenSource getTokenSource() { return null; }
  @Override
  public int getTokenIndex() { return -1; }
  @Override
  public int getChannel() { return 0; }
  @Override
  public CharStream getInputStream() { return null; }
  @Override
  public int getType() { return bypassTokenType; }
  @Override
  public String getText() {
    if (label != null) {
      // With a label, the pieces are joined as <label:ruleName>, so label x and rule expr give
      // <x:expr>.
      return HashCombiner.concatFive("<", label, ":", ruleName, ">");
    }
    return io.sentry.d_2.i("<", ruleName, ">");
  }
  @Override
  public int getStartIndex() { return -1; }
  @Override
  public int getStopIndex() { return -1; }
  @Override
  public int getLine() { return 0; }
  @Override
  public int getCharPositionInLine() { return -1; }

  @Override
  public String toString() {
    // Shows the name and type rather than the tag text; for example, rule expr with type 5 gives
    // expr:5.
    return ruleName+":"+bypassTokenType;
  }
}
