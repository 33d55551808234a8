/*
 * Generates a random 32-digit hex visitor id, saves it under the visitorId key of the tracker's
 * SharedPreferences, and returns it.
 */
package app.attentive;

import android.content.SharedPreferences;

import java.util.Random;

public final class VisitorIdManager {

  public static final String[] storageKeys = { "skipFatigue", "logLevel" };

  public final AttentiveEventTracker storage;

  public VisitorIdManager(AttentiveEventTracker attentiveEventTracker) {
    this.storage = attentiveEventTracker;
  }

  public String generateVisitorId() {
    StringBuilder sb = new StringBuilder();
    Random random = new Random();
    long currentTimeMillis = System.currentTimeMillis();
    for (int i = 0; i < 32; i++) {
      // Position 12 of the template is always 4, and position 16 is forced into the range 8 to b.
      char charAt = "xxxxxxxxxxxx4xxxyxxxxxxxxxxxxxxx".charAt(i);
      if (charAt == '4') {
        sb.append('4');
      } else {
        // Mixes a random value in 0..16 with the lowest hex digit of the shifting clock; for
        // example, 8.0 plus a clock ending in hex a gives 18 % 16 = 2.
        long random2 =
            (long) ((random.nextDouble() * 16.0d + ((double) currentTimeMillis)) % 16.0d);
        currentTimeMillis /= 16;
        // For the y position, 13 becomes (13 & 3) | 8 = 9.
        sb.append(Long.toHexString(charAt == 'x' ? random2 : (random2 & 3) | 8));
      }
    }
    String sb2 = sb.toString();
    SharedPreferences sharedPreferences = (SharedPreferences) this.storage.preferences;
    String str = "visitorId";
    // apply writes asynchronously, so the id is returned before it reaches disk.
    sharedPreferences.edit().putString(str, sb2).apply();
    return sb2;
  }
}
