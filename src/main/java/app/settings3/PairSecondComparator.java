/*
 * Comparator for Kotlin pairs whose second element is a String.
 */
package app.settings3;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders pairs by their second element.
 */
public final class PairSecondComparator implements Comparator {
  /**
   * A second element that is not a String throws ClassCastException; compareValues puts a null
   * before any non-null value.
   */
  public final int compare(Object first, Object second) {
    Pair firstPair = (Pair)first;
    Pair secondPair = (Pair)second;
    return kotlin.comparisons.ComparisonsKt.compareValues((String)firstPair.getSecond(), (String)secondPair.getSecond());
  }
}
