/*
 * Supplies a new BmiHistoryFragment whenever the base class asks for its fragment.
 */
package com.utilities.mortgagecalculator.activities;

import androidx.fragment.app.Fragment;

public class BmiHistoryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new BmiHistoryFragment();
    }
}
