package app.home.listeners;

import app.data.items.ItemState;
import com.solratra.android.madou.ui.fragment.HomeSquareFragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate decided by the captured value alone: zero passes everything, anything else rejects
 * everything.
 */
public final class HomeSquareZeroFilter2 implements Predicate {
  public final int value;

  public HomeSquareZeroFilter2(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    int value = this.value;
    int initialPage = HomeSquareFragment.INITIAL_PAGE;
    // Throws on null or wrongly typed input.
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
