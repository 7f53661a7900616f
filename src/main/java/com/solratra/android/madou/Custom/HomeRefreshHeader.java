package com.solratra.android.madou.Custom;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The pull-down header inside the home tab's two-level header; what it shows is its layout children.
 */
public class HomeRefreshHeader extends SimpleComponent implements RefreshHeader {
    /**
     * Passes a default style attribute of 0, so only the layout attributes style this header.
     */
    public HomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
