/*
 * Abstract ViewPager.PageTransformer that adds nothing; subclasses must implement transformPage.
 */
package app.widget.base.transform;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {
}
