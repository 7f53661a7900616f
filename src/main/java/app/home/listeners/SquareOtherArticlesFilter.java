package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Inverse of the zero filters: true for every item but the one whose id is the captured value.
 */
public final class SquareOtherArticlesFilter implements Predicate {
  public final int value;

  public SquareOtherArticlesFilter(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    // Null or non-ItemState items throw even though the answer ignores them.
    Objects.requireNonNull((ItemState) obj);
    // Keeps all items except those with the captured id. Every duplicate of that id is dropped.
    return value != ((ItemState) obj).id;
  }
}
