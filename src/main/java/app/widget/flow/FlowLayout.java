/*
 * Wrapping row layout: children go left to right and start a new row when the next one, margins
 * included, would overflow the width inside the padding. onMeasure sizes the view as the widest
 * row by the sum of row heights. onLayout repeats the same row split, storing each row's views,
 * width and height in three parallel lists, then places the rows top to bottom and aligns each
 * horizontally by the gravity attribute. GONE children take no space and are never placed.
 */
package app.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    public int gravity;
    /**
     * rows, rowHeights and rowWidths are parallel: entry i of each describes the same row, and all
     * three are rebuilt on every layout pass.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();
    public List<Integer> rowWidths = new ArrayList<>();

    // 当前行的视图列表
    public List<View> currentRow = new ArrayList<>();


    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, FlowLayoutAttrs.ATTRS);
        // Reads the second entry of FlowLayoutAttrs.ATTRS; -1, the default when the attribute is
        // unset, means left, 0 center and 1 right.
        gravity = a.getInt(1, -1);
        a.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // currentRow still points at the last row placed in the previous pass, so it is cleared
        // here to start the split empty.
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        // 宽度
        int width = getWidth();

        // 行高
        int lineHeight = 0;

        // 行宽
        int lineWidth = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // 不占用空间
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // 如果需要换行
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {
                // 记录当前行宽度，高度和视图
                rowHeights.add(lineHeight);
                rows.add(currentRow);
                rowWidths.add(lineWidth);

                // 重新设置开始计算每一行
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                // A new list is required because the old one is now held in rows, and clearing it
                // would empty the saved row.
                currentRow = new ArrayList<>();
            }

            // Example: inner width 280 and three children 100 wide with no margins. The first two
            // give lineWidth 200; the third would make 300 > 280, so it opens a second row, and
            // rowWidths ends as [200, 100].
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;

            // Row height is the tallest child plus its vertical margins, so shorter children in
            // the row leave a gap below them.
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);

            // 添加到当前行视图里面
            currentRow.add(child);
        }


        // 记录最后一行
        rowHeights.add(lineHeight);
        // The last row is never closed inside the loop, so it is recorded here; with no visible
        // children this adds one empty row of width and height 0.
        rowWidths.add(lineWidth);
        rows.add(currentRow);
        // 当前行的顶部位置
        int top = getPaddingTop();
        int left = getPaddingLeft();

        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            currentRow = rows.get(i);
            lineHeight = rowHeights.get(i);
            lineWidth = rowWidths.get(i);
            // Each row is aligned separately using its own stored width, so rows of different
            // lengths can start at different x positions.
            switch (gravity) {
                // left
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Centering uses the width inside the padding: width 300, row 200, padding 10 on
                    // each side gives a start of 10 + 40 = 50.
                    left = getPaddingLeft() + ((width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2);
                    break;
                case 1:
                    // Right alignment: width 300, right padding 10 and a row 200 wide start the
                    // row at 300 - 10 - 200 = 90.
                    left = width - getPaddingRight() - lineWidth;
                    break;
                default:
                    break;
            }
            // 遍历所有的View
            for (int j = 0; j < currentRow.size(); j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // Each child's box starts after its left and top margins and takes its measured
                // size, so this relies on the measure pass having run.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                // Advances past the child and both horizontal margins, the same way lineWidth was
                // summed, so the row ends at its start plus lineWidth.
                left += lp.leftMargin + child.getMeasuredWidth()
                        + lp.rightMargin;
            }
            // Rows stack with no spacing beyond the children's margins, which the stored row
            // height already includes.
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        int width = 0;
        int height = 0;

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the open row, because the final-row totals
                // below are added only when a visible child sits at the last index.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            // measureChild passes the parent's specs to each child; the margins are added to the
            // measured size just below for the wrap test.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 如果需要换行
            if (lineWidth + cWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // On a wrap, the finished row is folded into the totals and the new row starts
                // holding only this child.
                width = Math.max(width, lineWidth);
                lineWidth = cWidth;
                height += lineHeight;
                lineHeight = cHeight;
            } else {// 未超过最大宽度
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }
            // 如果是最后一个,则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // EXACTLY keeps the given size; any other mode uses content plus padding. Example: rows
        // 200 and 100 wide, each 40 high, with padding 10 on every side give 220 by 100.
        int w = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight();
        int h = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(w, h);
    }
}
