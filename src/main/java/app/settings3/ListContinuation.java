/*
 * Continuation for SettingsViewModel.resolveLanguage. On resume, invokeSuspend saves the result,
 * sets the sign bit of label and calls resolveLanguage again, passing null and itself.
 */
package app.settings3;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
  public List items;
  public Iterator iterator;
  public String value;
  public int index;
  public Object result;
  public int label;
  public final SettingsViewModel viewModel;

  public ListContinuation(SettingsViewModel viewModel, ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return SettingsViewModel.resolveLanguage(viewModel, null, this);
  }
}
