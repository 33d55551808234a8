package Gk;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a condition that a loading thread waits on while it is closed (ConditionVariable). */
public class c_2 {
  public boolean b;
}
