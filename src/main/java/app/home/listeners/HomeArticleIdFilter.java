package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate that passes the item whose id is the captured value.
 */
public final class HomeArticleIdFilter implements Predicate {
  /**
   * Fixed at construction, so every test compares against this same id.
   */
  public final int value;

  public HomeArticleIdFilter(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    // A null item throws here even though the result does not depend on it.
    Objects.requireNonNull((ItemState) obj);
    // Items that share the id all pass, not only the first.
    return value == ((ItemState) obj).id;
  }
}
