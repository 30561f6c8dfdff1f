/*
 * Supplies a new BmiTableFragment whenever the base class asks for its fragment.
 */
package com.utilities.mortgagecalculator.activities;

import androidx.fragment.app.Fragment;

public class BmiTableActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new BmiTableFragment();
    }

}
