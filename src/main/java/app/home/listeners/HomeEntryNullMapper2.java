package app.home.listeners;

import app.data.items.ClickItem;
import com.solratra.android.madou.ui.fragment.HomeFragment;

import java.util.Objects;
import java.util.function.Function;

/**
 * Singleton mapper that throws on null or non-ClickItem input and otherwise returns null.
 */
public final class HomeEntryNullMapper2 implements Function {
  public static final HomeEntryNullMapper2 INSTANCE = new HomeEntryNullMapper2();

  @Override // java.util.function.Function
  public final Object apply(Object obj) {
    int initialPage = HomeFragment.INITIAL_PAGE;
    Objects.requireNonNull((ClickItem) obj);
    return null;
  }
}
