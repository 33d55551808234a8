/*
 * Flag enum whose masks are 1 << ordinal, giving 1 and 2.
 */
package app.codec;

public enum Feature2 {
  CAN_WRITE_BINARY_NATIVELY,
  CAN_WRITE_FORMATTED_NUMBERS;

  public final int bitMask;

  private Feature2() {
    this.bitMask = 1 << ordinal();
  }
}
