// Stand-in for the vertical tab bar library the app used, not served here.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A vertical, scrollable column of text tabs; one is selected at a time. */
public class VerticalTabLayout extends ScrollView {

    /** Supplies the tabs: their number and titles. */
    public interface TabAdapter {
        /**
         * The library's adapter also supplies each tab's badge, icon and background, and gives the
         * title as a title object; this stub asks only for the count and a plain String title.
         */
        int getCount();

        String getTitle(int position);
    }

    /** Told when a tab is selected, or selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    /** One tab; the selected one shows the indicator colour and a bar on its start side. */
    public static class TabView extends TextView {
        private final Paint barPaint = new Paint();
        private final float barWidth;

        public TabView(Context context) {
            super(context);
            barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    getResources().getDisplayMetrics());
            int padding = Math.round(barWidth * 4);
            setPadding(padding, padding, padding, padding);
            setGravity(Gravity.CENTER);
        }

        void applyColors(int indicatorColor) {
            barPaint.setColor(indicatorColor);
            setTextColor(isSelected() ? indicatorColor : UNSELECTED_COLOR);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) {
                canvas.drawRect(0, 0, barWidth, getHeight(), barPaint);
            }
        }
    }

    private static final int UNSELECTED_COLOR = Color.GRAY;

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;
    private int indicatorColor = 0xFF2196F3;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces all tabs with the adapter's and selects tab 0 without notifying. */
    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        selected = -1;
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setText(adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (count > 0) {
            select(0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Selects the tab and tells the listeners (reselected if it already was). */
    public void setTabSelected(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        boolean again = position == selected;
        select(position);
        TabView tab = getTabAt(position);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (again) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) container.getChildAt(position);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        refreshTabs();
    }

    private void select(int position) {
        selected = position;
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            TabView tab = getTabAt(i);
            tab.setSelected(i == selected);
            tab.applyColors(indicatorColor);
        }
    }
}
