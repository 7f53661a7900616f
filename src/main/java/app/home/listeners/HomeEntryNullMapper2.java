/*
 * Shared-instance Function: any ClickItem maps to null, a null input throws NullPointerException
 * and a non-ClickItem throws ClassCastException.
 */
package app.home.listeners;

import app.data.items.ClickItem;

import java.util.Objects;
import java.util.function.Function;

public final class HomeEntryNullMapper2 implements Function {
  public static final HomeEntryNullMapper2 INSTANCE = new HomeEntryNullMapper2();

  @Override // java.util.function.Function
  public final Object apply(Object obj) {
    Objects.requireNonNull((ClickItem) obj);
    return null;
  }
}
