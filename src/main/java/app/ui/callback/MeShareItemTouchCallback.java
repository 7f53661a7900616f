/*
 * ItemTouchHelper callback for the share list screen: rows can be swiped left or right but never
 * dragged. A swipe takes the ShareRecord at that row's adapter position in the activity's list and
 * asks the presenter to delete it by id, and clearView resets the row's look after each gesture.
 */
package app.ui.callback;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.share.ShareRecord;
import app.ui.detail2.MeSharePresenter;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.MeShareActivity;

public class MeShareItemTouchCallback extends ItemTouchHelper.Callback {
    public final MeShareActivity activity;

    public MeShareItemTouchCallback( MeShareActivity act) {
         activity = act;
    }

    // Restores the item's elevation and position, then resets its background tint
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // The earlier elevation is kept as a tag under item_touch_helper_previous_elevation; when
        // that tag is absent or not a Float, elevation is left as it is.
        if (tag != null && tag instanceof Float) {
            float originalElevation = (Float) tag;
            ViewCompat.setElevation(itemView, originalElevation);
        }

        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);

        // The row view must have a background drawable, since getBackground is used directly;
        // SRC_ATOP paints white over that background's own pixels.
        viewHolder.itemView.getBackground().setColorFilter(activity.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }



    // Rows are swiped left or right; they are not dragged.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // False reports that no move happened, which fits drag flags of zero.
        return false;
    }

    // A swiped row deletes that row's article; the list drops it once the server agrees.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is used as an index into articleList, so that list must keep the
        // same order as the adapter.
        ShareRecord record = activity.articleList.get(viewHolder.getAdapterPosition());
        ((MeSharePresenter) activity.presenter).deleteArticle(record.id);
    }
}
