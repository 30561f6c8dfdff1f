/*
 * Gives subclasses an options menu and makes the back key send the whole task to the background
 * instead of leaving the screen.
 */
package com.utilities.mortgagecalculator.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base fragment whose child fragments inherit the options menu and the back
 * key handling.
 * 
 */
public abstract class BaseFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment receives no options menu callbacks.
		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	
		// The root view must be focusable and focused to receive key events, and getView() is
		// non-null here because the view exists by onResume.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						getActivity().moveTaskToBack(true);
						return true;
					} else {
						return false;
					}
				}
				return false;
			}
		});
	}
}
