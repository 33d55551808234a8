/*
 * Receives the outcome of a tag fetch: the tag string or an error.
 */
package app.attentive;

public interface TagCallback {
  void onFailure(String error);

  void onSuccess(String dtag);
}
