package com.utilities.mortgagecalculator.activities;

import androidx.fragment.app.Fragment;

/**
 * Opened from the drawer's "More Apps..." entry; shows OtherAppsFragment.
 */
public class OtherAppActivity extends SingleFragmentActivity {
	/**
	 * Defines the fragment that is shown as the activity's content
	 */
	@Override
	protected Fragment createFragment() {
		return new OtherAppsFragment();
	}

}
