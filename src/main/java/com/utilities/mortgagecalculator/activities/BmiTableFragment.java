/*
 * Inflates the BMI table layout and starts loading a banner ad into its AdView each time the view
 * is created.
 */
package com.utilities.mortgagecalculator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bodymassindex.bmicalculator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BmiTableFragment extends BaseFragment {

    public BmiTableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_bmi_table, container, false);

        AdView mAdView = rootView.findViewById(R.id.adView);
        // A default request with no extra targeting set.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        return rootView;
    }
}
