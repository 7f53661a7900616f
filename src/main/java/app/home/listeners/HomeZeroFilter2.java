/*
 * Predicate over ItemState that returns value == 0 for every input. For example, value 0 keeps all
 * items and value 5 drops all.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class HomeZeroFilter2 implements Predicate {
  public final int value;

  public HomeZeroFilter2(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
