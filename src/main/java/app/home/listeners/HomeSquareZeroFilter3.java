/*
 * Tests only the captured int: value 0 passes every non-null ItemState and any other value rejects
 * all, while a null item throws NullPointerException.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class HomeSquareZeroFilter3 implements Predicate {
  public final int value;

  public HomeSquareZeroFilter3(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
