package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * True for the item whose id is the captured value, otherwise false.
 */
public final class ProjectIdFilter implements Predicate {
  public final int value;

  public ProjectIdFilter(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    // Throws on null or non-ItemState items.
    Objects.requireNonNull((ItemState) obj);
    // This is plain int equality, so every item carrying this id passes, duplicates included.
    return value == ((ItemState) obj).id;
  }
}
