package com.utilities.mortgagecalculator.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bodymassindex.bmicalculator.R;

/**
 * Base fragment whose child fragments inherit the options menu and the back
 * key handling.
 * 
 */
public abstract class BaseFragment extends Fragment {
	@Override
	public void c0(Bundle savedInstanceState) {
		super.c0(savedInstanceState);
		j1(true);
		// Open the shared preferences of the BMI calculator app
		SharedPreferences prefs = h()
				.getSharedPreferences(getString(R.string.preference_file_key), 0);
	}

	@Override
	public boolean q0(MenuItem item) {

		switch (item.getItemId()) {
		default:
			return super.q0(item);
		}
	}

	@Override
	public void x0() {
		super.x0();
	
		// The root view takes focus so that its key listener receives key events.
		L().setFocusableInTouchMode(true);
		L().requestFocus();
		L().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back on key up sends the whole task to the background instead of closing the
				// screen; other keys and actions return false and pass on.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						h().moveTaskToBack(true);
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
