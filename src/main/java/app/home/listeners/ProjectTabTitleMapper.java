package app.home.listeners;

import app.data.items.PageItem;

import java.util.Objects;
import java.util.function.Function;

/**
 * Singleton mapper from a PageItem to its name, the tab title.
 */
public final class ProjectTabTitleMapper implements Function {
  public static final ProjectTabTitleMapper INSTANCE = new ProjectTabTitleMapper();

  @Override // java.util.function.Function
  public final Object apply(Object obj) {
    // Null or non-PageItem input throws instead of mapping.
    Objects.requireNonNull((PageItem) obj);
    // Returns the name as stored. A null name passes through as null rather than throwing.
    return ((PageItem) obj).name;
  }
}
