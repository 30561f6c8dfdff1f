/*
 * Displays the fragment_open_source_libraries layout and has no logic of its own.
 */
package com.utilities.mortgagecalculator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bodymassindex.bmicalculator.R;

public class OpenSourceLibrariesFragment extends Fragment {
    public OpenSourceLibrariesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view.
        View rootView =  inflater.inflate(R.layout.fragment_open_source_libraries, container, false);

        return rootView;
    }
}
