/*
 * Returns value == 0 for any ItemState, so value 0 keeps the whole list and, for example, value 3
 * keeps nothing. A null item throws.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class ProjectListZeroFilter3 implements Predicate {
  public final int value;

  public ProjectListZeroFilter3(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
