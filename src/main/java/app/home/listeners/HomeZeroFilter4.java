/*
 * All-or-nothing filter: a captured value of 0 accepts each ItemState and any other value accepts
 * none, while a null input throws.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class HomeZeroFilter4 implements Predicate {
  public final int value;

  public HomeZeroFilter4(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
