package app.attentive;

import app.support3.StringResources;

/**
 * Adds no members of its own; DtagFetcher creates one per present identifier.
 */
public final class IdentifierEntry extends StringResources {
}
