package barcode;

/**
 * Mode tables of the Aztec high-level encoder (qr.segment.EncodingState). Modes are indexed
 * UPPER 0, LOWER 1, DIGIT 2, MIXED 3, PUNCT 4; DIGIT codes are 4 bits wide, the others 5.
 */
public final class EncoderTables {
  public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  /**
   * Latch sequence from one mode to another: the bit count in the high 16 bits, the codes in the
   * low 16 bits (first code in the highest bits).
   */
  public static final int[][] SWITCH_TABLE = {
    // from UPPER: L/L, D/L, M/L, M/L P/L
    {0, (5 << 16) | 28, (5 << 16) | 30, (5 << 16) | 29, (10 << 16) | (29 << 5) | 30},
    // from LOWER: D/L U/L, D/L, M/L, M/L P/L
    {(9 << 16) | (30 << 4) | 14, 0, (5 << 16) | 30, (5 << 16) | 29, (10 << 16) | (29 << 5) | 30},
    // from DIGIT: U/L, U/L L/L, U/L M/L, U/L M/L P/L
    {(4 << 16) | 14, (9 << 16) | (14 << 5) | 28, 0, (9 << 16) | (14 << 5) | 29,
      (14 << 16) | (14 << 10) | (29 << 5) | 30},
    // from MIXED: U/L, L/L, U/L D/L, P/L
    {(5 << 16) | 29, (5 << 16) | 28, (10 << 16) | (29 << 5) | 30, 0, (5 << 16) | 30},
    // from PUNCT: U/L, U/L L/L, U/L D/L, U/L M/L
    {(5 << 16) | 31, (10 << 16) | (31 << 5) | 28, (10 << 16) | (31 << 5) | 30,
      (10 << 16) | (31 << 5) | 29, 0},
  };

  /** Shift code from a mode to the mode of the next character alone; -1 where none exists. */
  public static final int[][] ENCODE_TABLE = {
    // UPPER: P/S
    {-1, -1, -1, -1, 0},
    // LOWER: U/S, P/S
    {28, -1, -1, -1, 0},
    // DIGIT: U/S, P/S
    {15, -1, -1, -1, 0},
    // MIXED: P/S
    {-1, -1, -1, -1, 0},
    // PUNCT: none
    {-1, -1, -1, -1, -1},
  };

  private EncoderTables() {}
}
