/*
 * Predicate that never inspects the item beyond a null check: it passes every ItemState exactly
 * when the captured value is 0.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class ProjectListZeroFilter2 implements Predicate {
  public final int value;

  public ProjectListZeroFilter2(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
