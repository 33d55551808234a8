/*
 * Fetches a tag script for a domain over OkHttp, or reuses cachedTag when it is already set.
 * toEntries separately turns a UserIdentifiers into a list of IdentifierEntry objects.
 */
package app.attentive;

import app.events2.ApiClient;
import io.sentry.JsonTokenUtils;
import scheduling.Scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DtagFetcher {

  public final OkHttpClient client;

  public final Scheduler scheduler;

  public String cachedTag;

  public DtagFetcher(OkHttpClient client, Scheduler scheduler) {
    this.client = client;
    this.scheduler = scheduler;
  }

  /**
   * Adds one entry per non-null clientUserId, shopifyId and renberixId, in that order, then one
   * per custom identifier; a null customIdentifiers map throws NullPointerException.
   */
  public static ArrayList toEntries(UserIdentifiers userIdentifiers) {
    ArrayList arrayList = new ArrayList();
    String str = userIdentifiers.clientUserId;
    if (str != null) {
      IdentifierEntry identifierEntry = new IdentifierEntry();
      arrayList.add(identifierEntry);
    }
    String str2 = userIdentifiers.shopifyId;
    if (str2 != null) {
      IdentifierEntry identifierEntry2 = new IdentifierEntry();
      arrayList.add(identifierEntry2);
    }
    String str3 = userIdentifiers.renberixId;
    if (str3 != null) {
      IdentifierEntry identifierEntry3 = new IdentifierEntry();
      arrayList.add(identifierEntry3);
    }
    Iterator it = ((Map) userIdentifiers.customIdentifiers).entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      IdentifierEntry identifierEntry4 = new IdentifierEntry();
      String value4 = (String) entry.getValue();
      String key = (String) entry.getKey();
      arrayList.add(identifierEntry4);
    }
    return arrayList;
  }

  public final void fetchTag(String attentiveDomain, TagCallback callback) {
    String str = this.cachedTag;
    // A cached tag answers synchronously on the caller's thread and skips the network.
    if (str != null) {
      callback.onSuccess(str);
      return;
    }
    String url = JsonTokenUtils.concatThree("https://cdn.attn.tv/", attentiveDomain, "/dtag.js");
    // The request runs asynchronously, and its outcome goes to the ApiClient built from this
    // fetcher and the callback.
    this.client.newCall(new Request.Builder().url(url).build()).enqueue(new ApiClient(this, callback));
  }
}
