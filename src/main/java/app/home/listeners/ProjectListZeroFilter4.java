/*
 * The outcome depends only on the captured int being 0. The ItemState argument is cast and
 * null-checked, and its fields are never read.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class ProjectListZeroFilter4 implements Predicate {
  public final int value;

  public ProjectListZeroFilter4(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
