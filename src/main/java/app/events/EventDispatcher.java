/*
 * Forwards each event to a sink job as one result: a FlowValue from the gate's createValue when
 * the gate matches, otherwise FlowEmpty.EMPTY.
 */
package app.events;

import app.flow2.FlowEmpty;
import app.flow2.FlowResult;
import app.flow2.FlowValue;
import jobs.CoroutineJob;
import jobs.ParentJob;

public final class EventDispatcher {

  public final EventGate source;

  public final ParentJob sink;

  public EventDispatcher(EventGate eventFilter, ParentJob downstream) {
    this.source = eventFilter;
    this.sink = downstream;
  }

  public final void dispatch(Object event) {
    EventGate eventGate = this.source;
    FlowResult result =
        eventGate.matches(event) ? new FlowValue(eventGate.createValue()) : FlowEmpty.EMPTY;
    // The sink must be a CoroutineJob, or this cast throws ClassCastException.
    CoroutineJob job = (CoroutineJob) this.sink;
    job.emit(result);
  }
}
