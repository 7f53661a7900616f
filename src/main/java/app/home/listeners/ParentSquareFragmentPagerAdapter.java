/*
 * FragmentPagerAdapter that serves pages and tab titles straight from the ParentSquareFragment's
 * fragments and titles lists, read on every call.
 */
package app.home.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solratra.android.madou.ui.fragment.ParentSquareFragment;

import java.util.ArrayList;

public class ParentSquareFragmentPagerAdapter extends FragmentPagerAdapter {
  public final ParentSquareFragment fragment;

  @Override
  public Fragment getItem(int i) {
    return this.fragment.fragments.get(i);
  }

  @Override
  public int getCount() {
    ArrayList<Fragment> arrayList = this.fragment.fragments;
    // A null list counts as zero pages, so the pager requests no items.
    if (arrayList == null) {
      return 0;
    }
    return arrayList.size();
  }

  @Override
  public CharSequence getPageTitle(int i) {
    // Titles must hold at least as many entries as fragments, or an IndexOutOfBoundsException
    // follows.
    return this.fragment.titles.get(i);
  }

  public ParentSquareFragmentPagerAdapter(ParentSquareFragment parentSquareFragment, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.fragment = parentSquareFragment;
  }
}
