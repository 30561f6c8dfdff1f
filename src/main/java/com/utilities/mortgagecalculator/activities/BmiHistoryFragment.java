/*
 * Lists stored BMI records in the order saved in shared preferences, descending by default. The
 * sort icon flips that order by reversing the loaded list in place and saving the new order, which
 * the next view uses when it loads the records. When there are no records, an empty-state text
 * replaces the sort icon. Storage is opened with each new view, closed in onPause and reopened in
 * onResume.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bodymassindex.bmicalculator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class BmiHistoryFragment extends BaseFragment {
    private ArrayList<BmiRecord> records;
    private BmiListAdapter adapter;
    private BmiDataSource storage;
    private SharedPreferences prefs;
    private String sortOrder;
    private ListView listView;
    private SharedPreferences.Editor prefsEditor;
    private TextView emptyText;
    private ImageView sortImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_bmi_history, parent, false);

        AdView mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        emptyText = v.findViewById(R.id.txtEmpty);

        sortImage = v.findViewById(R.id.imgSort);

        // Opened each time a view is created, reopened in onResume and closed in onPause.
        storage = new BmiDataSource(getActivity());
        storage.open();

        listView = v.findViewById(R.id.list_bmi);

        prefs = getActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Records are loaded only here, so records saved elsewhere appear when the view is next
        // created.
        sortOrder = prefs.getString("com.bodymassindex.bmicalculator.history_sort", "DESC");
        records = storage.getRecords(sortOrder);

        adapter = new BmiListAdapter(getActivity(), records);
        listView.setAdapter(adapter);

        if (records.size() > 0) {
            emptyText.setVisibility(View.GONE);
            sortImage.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            sortImage.setVisibility(View.GONE);
        }

        sortImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than DESC, ignoring case, switches to DESC.
                if (sortOrder.equalsIgnoreCase("DESC"))
                {
                    sortOrder = "ASC";
                    Toast.makeText(getActivity(), "Sort by date in ascending order", Toast.LENGTH_LONG).show();
                } else {
                    sortOrder = "DESC";
                    Toast.makeText(getActivity(), "Sort by date in descending order", Toast.LENGTH_LONG).show();
                }

                prefsEditor.putString("com.bodymassindex.bmicalculator.history_sort", sortOrder);
                // Reversing the list matches a new query, because the list was loaded in the old
                // order. For example, a newest-first list becomes oldest-first.
                Collections.reverse(records);
                adapter.notifyDataSetChanged();
                // commit writes the preference synchronously before the click handler returns.
                prefsEditor.commit();
            }
        });

        return v;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        storage.close();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reopens the storage that onPause closed. The list itself is not reloaded here.
        storage.open();
    }
}
