package com.utilities.mortgagecalculator.activities;

import androidx.fragment.app.Fragment;

/**
 * Screen whose only content is a newly created FeedbackFragment.
 */
public class FeedbackActivity extends SingleFragmentActivity {
	/**
	 * Defines the fragment that is shown as the activity's content
	 */
	@Override
	protected Fragment createFragment() {
		return new FeedbackFragment();
	}

}
