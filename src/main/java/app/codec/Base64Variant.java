/*
 * Describes one Base64 alphabet with its padding and line-length settings, builds lookup tables
 * from it, and encodes 24-bit groups into characters. The first constructor validates an alphabet
 * and derives the tables, and the second copies another variant's tables under new settings.
 * encodeBlock handles full three-byte groups and encodePartial handles the one- or two-byte tail.
 * Because the tables are transient, readResolve replaces a deserialized instance with a named
 * standard variant or a copy of one.
 */
package app.codec;

import app.ui.selection.HashCombiner;
import io.sentry.JsonTokenUtils;

import java.io.Serializable;
import java.util.Arrays;

public final class Base64Variant implements Serializable {
  private static final long serialVersionUID = 1;
  /**
   * Indexed by character code 0..127: the alphabet index, -1 for characters outside the alphabet,
   * or -2 for the padding character when padding is on.
   */
  public final transient int[] decodeTable;
  public final transient char[] encodeTable;
  public final transient byte[] encodeBytes;
  public final String name;
  public final boolean paddingEnabled;
  public final char paddingChar;
  public final int maxLineLength;
  /**
   * 2 when padding is enabled and 1 otherwise in the first constructor; the copy constructor takes
   * the value as given.
   */
  public final int paddingStep;

  public Base64Variant(
      String name, String base64Alphabet, boolean padding, char paddingChar, int maxLineLength) {
    this.decodeTable = new int[128];
    this.encodeTable = new char[64];
    this.encodeBytes = new byte[64];
    this.name = name;
    this.paddingEnabled = padding;
    this.paddingChar = paddingChar;
    this.maxLineLength = maxLineLength;
    int length = base64Alphabet.length();
    if (length != 64) {
      throw new IllegalArgumentException(
          JsonTokenUtils.concatWithInt(
              length, "Base64Alphabet length must be exactly 64 (was ", ")"));
    }
    base64Alphabet.getChars(0, length, this.encodeTable, 0);
    Arrays.fill(this.decodeTable, -1);
    // Every alphabet character must be below 128, or indexing decodeTable throws
    // ArrayIndexOutOfBoundsException; a repeated character keeps its last index.
    for (int i = 0; i < length; i++) {
      char c = this.encodeTable[i];
      this.encodeBytes[i] = (byte) c;
      this.decodeTable[c] = i;
    }
    if (padding) {
      // Set after the alphabet loop, so a padding character that also appears in the alphabet
      // decodes as padding.
      this.decodeTable[paddingChar] = -2;
    }
    this.paddingStep = padding ? 2 : 1;
  }

  public Base64Variant(
      Base64Variant base64Variant,
      String name,
      boolean padding,
      char paddingChar,
      int paddingStep,
      int maxLineLength) {
    this.decodeTable = new int[128];
    this.encodeTable = new char[64];
    this.encodeBytes = new byte[64];
    this.name = name;
    byte[] bArr = base64Variant.encodeBytes;
    System.arraycopy(bArr, 0, this.encodeBytes, 0, bArr.length);
    char[] cArr = base64Variant.encodeTable;
    System.arraycopy(cArr, 0, this.encodeTable, 0, cArr.length);
    int[] iArr = base64Variant.decodeTable;
    System.arraycopy(iArr, 0, this.decodeTable, 0, iArr.length);
    this.paddingEnabled = padding;
    this.paddingChar = paddingChar;
    this.maxLineLength = maxLineLength;
    this.paddingStep = paddingStep;
  }

  // Writes the four characters for a full 24-bit group and returns the next output index.
  public final int encodeBlock(char[] cArr, int i, int i2) {
    char[] cArr2 = this.encodeTable;
    int i3 = i2 + 3;
    // i holds the group in its low 24 bits, top six bits first; bytes 4D 61 6E give indices 19,
    // 22, 5 and 46, which the standard alphabet writes as TWFu.
    cArr[i2] = cArr2[(i >> 18) & 63];
    int i4 = i3 + 1;
    cArr[i2 + 1] = cArr2[(i >> 12) & 63];
    cArr[i2 + 2] = cArr2[(i >> 6) & 63];
    cArr[i3] = cArr2[i & 63];
    return i4;
  }

  // Writes a trailing group of one or two input bytes, padded if this variant uses padding.
  public final int encodePartial(int i, int inputEnd, char[] outBuffer, int outPtr) {
    char[] cArr = this.encodeTable;
    // inputEnd is the tail byte count, 1 or 2, with the bytes already shifted to the top of the 24
    // bits; one byte 4D gives indices 19 and 16, written TQ== with padding or TQ without.
    outBuffer[outPtr] = cArr[(i >> 18) & 63];
    int i3 = outPtr + 2;
    outBuffer[outPtr + 1] = cArr[(i >> 12) & 63];
    if (this.paddingEnabled) {
      outBuffer[i3] = inputEnd == 2 ? cArr[(i >> 6) & 63] : this.paddingChar;
      outBuffer[outPtr + 3] = this.paddingChar;
      return outPtr + 4;
    } else if (inputEnd == 2) {
      outBuffer[i3] = cArr[(i >> 6) & 63];
      return outPtr + 3;
    } else {
      return i3;
    }
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null || obj.getClass() != Base64Variant.class) {
      return false;
    }
    Base64Variant base64Variant = (Base64Variant) obj;
    // Alphabet tables are not compared, only the settings and the name; hashCode uses only the
    // name, which stays consistent with this.
    return base64Variant.paddingChar == this.paddingChar
        && base64Variant.maxLineLength == this.maxLineLength
        && base64Variant.paddingEnabled == this.paddingEnabled
        && base64Variant.paddingStep == this.paddingStep
        && this.name.equals(base64Variant.name);
  }

  public final int hashCode() {
    return this.name.hashCode();
  }

  // Maps a deserialized instance back to the standard variant with the same name.
  public Object readResolve() {
    Base64Variant base64Variant;
    Base64Variant base64Variant2 = Base64Variants.MIME;
    // The transient tables come back null after deserialization, so the standard variant with the
    // same name is looked up; an unknown or null name throws IllegalArgumentException.
    if (base64Variant2.name.equals(this.name)) {
      base64Variant = base64Variant2;
    } else {
      base64Variant = Base64Variants.MIME_NO_LINEFEEDS;
      if (!base64Variant.name.equals(this.name)) {
        base64Variant = Base64Variants.PEM;
        if (!base64Variant.name.equals(this.name)) {
          base64Variant = Base64Variants.MODIFIED_FOR_URL;
          if (!base64Variant.name.equals(this.name)) {
            String str = this.name;
            if (str == null) {
              str = "<null>";
            } else {
              StringBuilder sb = new StringBuilder("'");
              sb.append(str);
              sb.append("'");
              str = sb.toString();
            }
            throw new IllegalArgumentException(HashCombiner.concat("No Base64Variant with name ", str));
          }
        }
      }
    }
    // Settings that match the standard variant return the shared constant itself; otherwise a copy
    // with the deserialized settings is built over its tables.
    if (this.paddingEnabled == base64Variant.paddingEnabled
        && this.paddingChar == base64Variant.paddingChar
        && this.paddingStep == base64Variant.paddingStep
        && this.maxLineLength == base64Variant.maxLineLength) {
      return base64Variant;
    }
    return new Base64Variant(
        base64Variant,
        this.name,
        this.paddingEnabled,
        this.paddingChar,
        this.paddingStep,
        this.maxLineLength);
  }

  public final String toString() {
    return this.name;
  }
}
