package app.feed.model.listing;

/**
 * An answer that EntityFilterF/H and EntityMapperF/H take; no screen uses it.
 */
public class EntityLE {
}
