/*
 * ViewPager callback that ignores scroll progress and scroll state and writes each newly selected
 * page index into the host layout's currentPage field.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Stores the selected page index on its host layout.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final BasketInfoBarLayout host;

    public PageChangeListener(BasketInfoBarLayout host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting the third page stores 2, since ViewPager positions start at zero.
        host.currentPage = Integer.valueOf(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
