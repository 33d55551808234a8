package app.settings3;

public abstract class StyleDefaults {
  public static final v0.b_2 defaultOptions;

  static {
    // Built once when the class loads and shared by every caller.
    defaultOptions = new v0.b_2(VennTopBarContentLambda.INSTANCE, false, -735088340);
  }
}
