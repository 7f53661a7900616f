/*
 * The item's content is never read, only cast and null-checked. The result is whether the captured
 * value equals 0.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class HomeSquareZeroFilter4 implements Predicate {
  public final int value;

  public HomeSquareZeroFilter4(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
