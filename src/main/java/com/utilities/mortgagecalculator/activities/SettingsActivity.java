/*
 * Supplies a new SettingsFragment whenever the base class asks for its fragment.
 */
package com.utilities.mortgagecalculator.activities;

import androidx.fragment.app.Fragment;

public class SettingsActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new SettingsFragment();
	}

}
