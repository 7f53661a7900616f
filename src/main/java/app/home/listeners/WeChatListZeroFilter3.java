/*
 * Ignores the item's id and fields: value 0 accepts all items, any nonzero value rejects all, and
 * a non-ItemState input throws ClassCastException.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class WeChatListZeroFilter3 implements Predicate {
  public final int value;

  public WeChatListZeroFilter3(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
