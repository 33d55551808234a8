package app.attentive;

/** Attentive SDK mode options. */
public enum AttentiveMode {
  /**
   * Declaration order fixes the ordinals: DEBUG is 0 and PRODUCTION is 1.
   */
  DEBUG,
  PRODUCTION,
}
