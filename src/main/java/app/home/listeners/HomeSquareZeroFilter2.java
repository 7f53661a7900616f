/*
 * Predicate whose answer ignores the item: true for every ItemState when the captured value is 0,
 * false otherwise, and null items throw.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class HomeSquareZeroFilter2 implements Predicate {
  public final int value;

  public HomeSquareZeroFilter2(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
