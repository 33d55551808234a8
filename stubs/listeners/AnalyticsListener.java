package listeners;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the DRM session's event listener that the analytics collector serves. */
public interface AnalyticsListener {
  void onDrmKeysLoaded();
}
