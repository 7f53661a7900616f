/*
 * All-or-nothing test on the captured int. Each ItemState is only cast and null-checked, so the
 * result is value == 0 for every element.
 */
package app.home.listeners;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class WeChatListZeroFilter4 implements Predicate {
  public final int value;

  public WeChatListZeroFilter4(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
