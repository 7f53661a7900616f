package app.home.listeners;

import app.data.items.ItemState;
import com.solratra.android.madou.ui.fragment.ProjectListFragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Passes all items only when constructed with zero.
 */
public final class ProjectListZeroFilter3 implements Predicate {
  public final int value;

  public ProjectListZeroFilter3(int value) {
    this.value = value;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    int value = this.value;
    int initialPage = ProjectListFragment.INITIAL_PAGE;
    // The item must be a non-null ItemState or this throws.
    Objects.requireNonNull((ItemState) obj);
    return value == 0;
  }
}
