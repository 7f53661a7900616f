/*
 * Consumer that builds one ProjectListFragment per PageItem, passing the item's id, and appends it
 * to the ProjectFragment's fragments list. Page order therefore follows the order in which items
 * are consumed.
 */
package app.home.listeners;

import com.solratra.android.madou.ui.fragment.ProjectFragment;
import com.solratra.android.madou.ui.fragment.ProjectListFragment;

import app.data.items.PageItem;

import java.util.Objects;
import java.util.function.Consumer;

public final class ProjectListAddingConsumer implements Consumer {
  public final ProjectFragment fragment;

  @Override // java.util.function.Consumer
  public final void accept(Object obj) {
    // A null fragment or item throws here, before anything is appended.
    Objects.requireNonNull(fragment);
    Objects.requireNonNull((PageItem) obj);
    // Each page gets its category id; duplicate items add duplicate pages.
    ProjectListFragment projectListFragment = new ProjectListFragment(((PageItem) obj).id);
    fragment.fragments.add(projectListFragment);
  }

  public ProjectListAddingConsumer(ProjectFragment fragment) {
    this.fragment = fragment;
  }
}
