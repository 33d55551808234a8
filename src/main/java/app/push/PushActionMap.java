/*
 * The map has nine entries, filled once at class load. Both m_track and m_set yield track, and a
 * key outside the nine returns null from get.
 */
package app.push;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Maps push notification action keys to the app's action names.
public abstract class PushActionMap {
   public static final HashMap actionNames;

   static {
      actionNames = MapsKt.hashMapOf(new Pair[]{new Pair("m_nav", "navigate"), new Pair("m_track", "track"), new Pair("m_share", "share"), new Pair("m_call", "call"), new Pair("m_copy", "copy"), new Pair("m_set", "track"), new Pair("m_remind_exact", "snooze"), new Pair("m_remind_inexact", "remindLater"), new Pair("m_custom", "custom")});
   }
}
