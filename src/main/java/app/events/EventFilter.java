/*
 * Tests event items for acceptance or rejection and resolves queries into flows.
 */
package app.events;

import app.events2.EventItem;
import app.util4.EventQuery;
import flows.Flow2;

public interface EventFilter {

  boolean accepts(EventItem item);

  boolean rejects(EventItem item);

  Flow2 resolve(EventQuery query);
}
