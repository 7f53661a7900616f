package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * True for the item whose id is the captured value.
 */
public final class SquareArticleIdFilter implements Predicate {
  public final int value;

  public SquareArticleIdFilter(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    // The item must be a non-null ItemState or this throws.
    Objects.requireNonNull((ItemState) obj);
    // This is an exact int match. Every item carrying the captured id passes, not only the first.
    return value == ((ItemState) obj).id;
  }
}
