/*
 * Maps pager positions to fresh page fragments: 1 gives the table, 2 the history, 3 the chart, and
 * 0 or any other position the calculator. The page count is whatever tabCount the caller passes,
 * so it must agree with the tab layout.
 */
package bmi.core.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.utilities.mortgagecalculator.activities.BmiCalculatorFragment;
import com.utilities.mortgagecalculator.activities.BmiChartFragment;
import com.utilities.mortgagecalculator.activities.BmiHistoryFragment;
import com.utilities.mortgagecalculator.activities.BmiTableFragment;

/**
 * Pages of the main screen in tab order. The one-argument constructor keeps the pages receiving
 * setUserVisibleHint, on which BmiChartFragment rebuilds its charts.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private int tabCount;

    public SectionsPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new BmiTableFragment();
            case 2:
                return new BmiHistoryFragment();
            case 3:
                return new BmiChartFragment();
            default:
                return new BmiCalculatorFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
