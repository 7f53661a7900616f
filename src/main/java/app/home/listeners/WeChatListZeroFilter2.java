/*
 * Predicate that answers the same for every non-null ItemState: true when the captured value is 0,
 * false for any other value.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class WeChatListZeroFilter2 implements Predicate {
  public final int value;

  public WeChatListZeroFilter2(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
