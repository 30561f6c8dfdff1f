package com.utilities.mortgagecalculator.activities;

import androidx.fragment.app.Fragment;

/**
 * Activity that hosts the fragment listing the open source libraries
 */
public class OpenSourceLibrariesActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		// Returns a new fragment instance on every call.
		return new OpenSourceLibrariesFragment();
	}
}
