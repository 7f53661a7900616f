package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply the pages of a pager.
 */
public abstract class PagerAdapterBase {
    /**
     * One observable per adapter instance. Observers registered on it are told about data changes
     * through DataSetObservable.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Return the number of pages available.
     */
    public abstract int getCount();

    /**
     * Create the page for the given position.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Remove a page for the given position.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(ViewGroup, int)}.
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /**
     * Called to inform the adapter of which item is currently the primary one.
     *
     * @param container The containing View.
     * @param position The page position that is now the primary.
     * @param object The object representing that page.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Called when an update of the pages has finished.
     *
     * @param container The containing View.
     */
    public void finishUpdate(ViewGroup container) {
    }

    /**
     * Called when an update of the pages is about to start.
     *
     * @param container The containing View.
     */
    public void startUpdate(ViewGroup container) {}

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Return the state of the adapter's views, or null when there is none.
     */
    public Parcelable saveState() {
        // The default keeps no state, which matches the default restoreState ignoring its input. A
        // subclass that returns state here needs restoreState overridden as well, or the state is
        // never applied.
        return null;
    }

    /**
     * Restore the state represented by the given Parcelable.
     *
     * @param state Parcelable containing the adapter's state.
     * @param loader The ClassLoader that should be used to initialize the adapter.
     */
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Return a title representing the given page, or null by default.
     */
    public CharSequence getPageTitle(int position) {
        // Without an override every page has a null title, so callers must handle null.
        return null;
    }
}
