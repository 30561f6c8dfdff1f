/*
 * Shows the fragment_feedback layout and adds no behaviour of its own.
 */
package com.utilities.mortgagecalculator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bodymassindex.bmicalculator.R;

public class FeedbackFragment extends Fragment {
    public FeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View rootView =  inflater.inflate(R.layout.fragment_feedback, container, false);


        return rootView;
    }
}
