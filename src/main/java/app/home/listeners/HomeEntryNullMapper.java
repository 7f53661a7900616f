/*
 * Singleton Function that casts its input to ClickItem, rejects null with NullPointerException,
 * and maps every item to null.
 */
package app.home.listeners;

import app.data.items.ClickItem;

import java.util.Objects;
import java.util.function.Function;

public final class HomeEntryNullMapper implements Function {
  public static final HomeEntryNullMapper INSTANCE = new HomeEntryNullMapper();

  @Override // java.util.function.Function
  public final Object apply(Object obj) {
    Objects.requireNonNull((ClickItem) obj);
    return null;
  }
}
