/*
 * Compares two keys numerically by that index, so collection2_title sorts before
 * collection10_title, where a plain string comparison would put collection10 first. Both arguments
 * are cast to String, so any other type throws ClassCastException. A key with no index ranks below
 * every key that has one, including collection0.
 */
package app.collection;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// Orders keys by the number after "collection" in their first "_" segment; keys without one count as -1.
public final class CollectionIndexComparator implements Comparator {
  @Override
  public final int compare(final Object obj, final Object obj2) {

      // Starts at -1 and is overwritten only when every step below succeeds, so any failed step
      // leaves the key ranked as unindexed.
      var lastIndex1 = -1;
      var key1 = StringsKt.split((String) obj, new String[]{"_"}, false, 0);

      {
        final var key3 = (String) CollectionsKt.getOrNull(key1, 0);
        if (key3 != null) {
          var prefix = "collection";
          // removePrefix returns the segment unchanged when the prefix is absent, so a bare number
          // such as "7_x" also parses to 7. Example: "collection12_a" gives "collection12", then
          // "12", then 12.
          var postFix = StringsKt.removePrefix(key3, prefix);
          if (postFix != null) {
            // Returns null for an empty remainder ("collection_x" gives ""), for non-digits, and
            // for values beyond the Int range, so each of these keeps -1.
            var intValue = StringsKt.toIntOrNull(postFix);
            if (intValue != null) {
              lastIndex1 = intValue;

              }
            }
          }
        }

      var lastIndex = -1;
      var key2 = StringsKt.split((String) obj2, new String[]{"_"}, false, 0);

      {
        final var key4 = (String) CollectionsKt.getOrNull(key2, 0);
        if (key4 != null) {
          var  prefix2 = "collection";

          var  postFix2 = StringsKt.removePrefix(key4, prefix2);
          if (postFix2 != null) {
            var intValue2 = StringsKt.toIntOrNull(postFix2);
            if (intValue2 != null) {
              lastIndex = intValue2;

              }
            }
          }
        }

      // compareValues orders the two ints ascending; for example "collection3_x" against "items_x"
      // compares 3 with -1 and returns a positive result.
      return ComparisonsKt.compareValues(lastIndex1, lastIndex);
    }
  }
