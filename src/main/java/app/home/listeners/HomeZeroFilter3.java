/*
 * Gives the same result for every item: true exactly when the captured value is 0. A non-ItemState
 * argument throws ClassCastException from the cast.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class HomeZeroFilter3 implements Predicate {
  public final int value;

  public HomeZeroFilter3(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
