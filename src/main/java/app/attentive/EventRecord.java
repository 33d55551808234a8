/*
 * Holds final references to request metadata, an integer version and an attribute map; the map is
 * stored as passed.
 */
package app.attentive;

import com.attentive.androidsdk.internal.network.Metadata;

import java.util.HashMap;

public final class EventRecord {
  public final Metadata metadata;
  public final int version;
  public final HashMap attributes;

  public EventRecord(Metadata metadata, int version, HashMap hashMap) {
    this.metadata = metadata;
    this.version = version;
    this.attributes = hashMap;
  }
}
