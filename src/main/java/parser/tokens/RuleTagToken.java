package parser.tokens;

import app.ui.selection.HashCombiner;

import com.dordavel.org.antlr.v4.runtime.D_2;
import com.dordavel.org.antlr.v4.runtime.F_2;

/** A token for a rule reference tag, written as &lt;ruleName&gt; or &lt;label:ruleName&gt;. */
public final class RuleTagToken implements D_2 {
  /** Rule name as specified in &lt;...>. */
  public final String ruleName;

  public final int bypassTokenType;

  /** Label given for this rule reference, or null. */
  public final String label;

  /**
   * ruleName must be non-empty; label may be null.
   */
  public RuleTagToken(String ruleName, int bypassTokenType, String label) {
    if ( ruleName==null || ruleName.isEmpty() ) {
      throw new IllegalArgumentException("ruleName cannot be null or empty.");
    }
    this.ruleName = ruleName;
    this.bypassTokenType = bypassTokenType;
    this.label = label;
  }
  @Override
  public F_2 e() { return null; }
  @Override
  public int b() { return -1; }
  @Override
  public int a() { return 0; }
  @Override
  public com.dordavel.org.antlr.v4.runtime.e_2 getInputStream() { return null; }
  @Override
  public int getType() { return bypassTokenType; }
  @Override
  public String getText() {
    // Label "x" and rule "expr" give "<x:expr>"; without a label, "<expr>".
    if (label != null) {
      return HashCombiner.concatFive("<", label, ":", ruleName, ">");
    }
    return io.sentry.d_2.i("<", ruleName, ">");
  }
  @Override
  public int d() { return -1; }
  @Override
  public int c() { return -1; }
  @Override
  public int getLine() { return 0; }
  @Override
  public int getCharPositionInLine() { return -1; }

  @Override
  public String toString() {
    // Rule "expr" with type 5 gives "expr:5".
    return ruleName+":"+bypassTokenType;
  }
}
