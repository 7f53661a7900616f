package app.feed.model.history;

/**
 * A history entry that EntityFilterB and EntityMapperC take; no screen uses it.
 */
public class EntityHA {
}
