package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate that is true for the item whose id is the value captured at construction.
 */
public final class WeChatArticleIdFilter implements Predicate {
  public final int value;

  public WeChatArticleIdFilter(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    // Throws NullPointerException on a null item or ClassCastException on a non-ItemState, before
    // the result is returned.
    Objects.requireNonNull((ItemState) obj);
    // Only an exact id match passes. A value matching no item lets nothing through, and duplicates
    // all pass.
    return value == ((ItemState) obj).id;
  }
}
