/*
 * Shows the settings layout, where tapping the open source libraries text opens
 * OpenSourceLibrariesActivity.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bodymassindex.bmicalculator.R;

public class SettingsFragment extends Fragment {

    private TextView openSourceLibrariesView;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.fragment_settings, container, false);

        // The layout must contain txtOpenSourceLibraries, or setting the listener below throws on
        // a null view.
        openSourceLibrariesView = rootView.findViewById(R.id.txtOpenSourceLibraries);

        openSourceLibrariesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent, using getActivity() as the context.
                Intent licensesIntent = new Intent(getActivity(), OpenSourceLibrariesActivity.class);
                startActivity(licensesIntent);
            }
        });

        return rootView;
    }

    /**
     * Only calls super, adding no behaviour of its own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
