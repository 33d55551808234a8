package io.sentry.hints;

/* Stand-in for a minified class of the Sentry SDK (io.sentry, not served in the form the code
   reaches): a value tagged with the kind it was built for. */
public final class i_2 {
  public final int kind;

  public i_2(int kind) {
    this.kind = kind;
  }
}
