package app.feed.model.listing;

/**
 * An answer that ListingResponseFilterOne/Two and ListingResponseMapperOne/Two take; no screen uses it.
 */
public class ListingResponse {
}
