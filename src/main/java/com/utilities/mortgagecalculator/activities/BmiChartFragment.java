package com.utilities.mortgagecalculator.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bodymassindex.bmicalculator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Plots every stored record as three line charts (pounds, kilograms, BMI), oldest first.
 */
public class BmiChartFragment extends BaseFragment {
    private LineChart weightChart;
    private LineChart weightKgChart;
    private LineChart bmiChart;
    /**
     * Set by setUserVisibleHint whenever a view exists. onCreateView then skips its own
     * setupCharts call.
     */
    private boolean chartsReady = false;
    private ArrayList<BmiRecord> records;

    private BmiDataSource storage;

    /**
     * When no records are stored, this only reloads the list, so the charts keep any earlier data.
     */
    private void setupCharts()
    {
        // Called from setUserVisibleHint as well as onCreateView, so the storage is reopened if
        // onPause has closed it.
        if(!storage.isOpen()){
            storage.open();
        }

        // Ascending order puts the oldest record at x index 0.
        records = storage.getRecords("ASC");

        if(records.size() > 0)
        {
            fillChartData();

            weightChart.f(2500);
            weightKgChart.f(2500);
            bmiChart.f(2500);

            // Weight (LB) chart axes
            XAxis xAxis = weightChart.getXAxis();
            xAxis.i(11f);
            xAxis.h(Color.WHITE);
            xAxis.F(false);
            xAxis.E(false);
            xAxis.D(0f);

            YAxis horizontalAxis = weightChart.getAxisLeft();
            horizontalAxis.h(b.a.a.a.i.a_2.a());
            horizontalAxis.D(0f);
            horizontalAxis.F(true);
            horizontalAxis.H(true);
            horizontalAxis.h(Color.WHITE);

            YAxis yRight = weightChart.getAxisRight();
            yRight.g(false);

            xAxis = weightChart.getXAxis();
            xAxis.G(false);

            // Weight (KG) chart axes
            xAxis = weightKgChart.getXAxis();
            xAxis.i(11f);
            xAxis.h(Color.WHITE);
            xAxis.F(false);
            xAxis.E(false);
            xAxis.D(0f);

            horizontalAxis = weightKgChart.getAxisLeft();
            horizontalAxis.h(b.a.a.a.i.a_2.a());
            horizontalAxis.D(0f);
            horizontalAxis.F(true);
            horizontalAxis.H(true);
            horizontalAxis.h(Color.WHITE);

            yRight = weightKgChart.getAxisRight();
            yRight.g(false);

            xAxis = weightKgChart.getXAxis();
            xAxis.G(false);

            // BMI chart axes
            xAxis = bmiChart.getXAxis();
            xAxis.i(11f);
            xAxis.h(Color.WHITE);
            xAxis.F(false);
            xAxis.E(false);
            xAxis.D(0f);

            horizontalAxis = bmiChart.getAxisLeft();
            horizontalAxis.h(b.a.a.a.i.a_2.a());
            horizontalAxis.D(0f);
            horizontalAxis.F(true);
            horizontalAxis.H(true);
            horizontalAxis.h(Color.WHITE);

            yRight = bmiChart.getAxisRight();
            yRight.g(false);

            xAxis = bmiChart.getXAxis();
            xAxis.G(false);
        }
    }

    private void fillChartData()
    {
        ArrayList<Entry> lbDataValues = new ArrayList<>();
        ArrayList<Entry> kgDataValues = new ArrayList<>();
        ArrayList<Entry> bmiDataValues = new ArrayList<>();

        // The x value is the record's position, not its date, so points are evenly spaced whatever
        // the time between saves.
        for(int i = 0; i <= records.size() - 1; i++)
        {
            // turn your data into Entry objects
            lbDataValues.add(new Entry(i, (float)records.get(i).getWeight()));
            kgDataValues.add(new Entry(i, (float)records.get(i).getHeight()));
            bmiDataValues.add(new Entry(i, (float)records.get(i).getBodyFat()));
        }

        // Only the pound chart is checked. Both branches always set all three charts together, so
        // the kilogram and BMI charts are taken to have data as well.
        if (weightChart.getData() != null && weightChart.getData().f() > 0) {
            LineDataSet lbDataSet = (LineDataSet) weightChart
                    .getData().e(0);
            LineDataSet kgDataSet = (LineDataSet) weightKgChart
                    .getData().e(0);
            LineDataSet bmiDataSet = (LineDataSet) bmiChart
                    .getData().e(0);
            // Replaces the points in the existing data sets and keeps the styling set in the other
            // branch.
            lbDataSet.t0(lbDataValues);
            kgDataSet.t0(kgDataValues);
            bmiDataSet.t0(bmiDataValues);
            weightChart.getData().r();
            weightChart.t();
            weightKgChart.getData().r();
            weightKgChart.t();
            bmiChart.getData().r();
            bmiChart.t();
        } else {
            LineDataSet lbLineDataSet = new LineDataSet(
                    lbDataValues, "Weight (LB)");

            lbLineDataSet.m0(YAxis.AxisDependency.LEFT);
            lbLineDataSet.A0(false);
            lbLineDataSet.y0(2.0f);
            lbLineDataSet.w0(65);
            lbLineDataSet.n0(Color.YELLOW);
            lbLineDataSet.x0(b.a.a.a.i.a_2.a());
            lbLineDataSet.v0(Color.rgb(244, 117, 117));

            lbLineDataSet.z0(false);

            // The flag passed to o0 is true only while the set has fewer than 10 points.
            if(lbDataValues.size() >= 10) {
                lbLineDataSet.o0(false);
            } else {
                lbLineDataSet.o0(true);
            }

            LineData lbData = new LineData(
                    lbLineDataSet);
            lbData.s(Color.WHITE);
            weightChart.setData(lbData);

            LineDataSet kgLineDataSet = new LineDataSet(
                    kgDataValues, "Weight (KG)");

            kgLineDataSet.m0(YAxis.AxisDependency.LEFT);
            kgLineDataSet.A0(false);
            kgLineDataSet.y0(2.0f);
            kgLineDataSet.w0(65);
            kgLineDataSet.n0(Color.RED);
            kgLineDataSet.x0(b.a.a.a.i.a_2.a());
            kgLineDataSet.v0(Color.rgb(244, 117, 117));

            kgLineDataSet.z0(false);

            if(kgDataValues.size() >= 10) {
                kgLineDataSet.o0(false);
            } else {
                kgLineDataSet.o0(true);
            }

            LineData kgData = new LineData(
                    kgLineDataSet);
            kgData.s(Color.WHITE);
            weightKgChart.setData(kgData);

            LineDataSet bmiLineDataSet = new LineDataSet(
                    bmiDataValues, "BMI)");

            bmiLineDataSet.m0(YAxis.AxisDependency.LEFT);
            bmiLineDataSet.A0(false);
            bmiLineDataSet.y0(2.0f);
            bmiLineDataSet.w0(65);
            bmiLineDataSet.n0(Color.GREEN);
            bmiLineDataSet.x0(b.a.a.a.i.a_2.a());
            bmiLineDataSet.v0(Color.rgb(244, 117, 117));

            bmiLineDataSet.z0(false);

            if(bmiDataValues.size() >= 10) {
                bmiLineDataSet.o0(false);
            } else {
                bmiLineDataSet.o0(true);
            }

            LineData bmiData = new LineData(
                    bmiLineDataSet);
            bmiData.s(Color.WHITE);
            bmiChart.setData(bmiData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        storage = new BmiDataSource(getActivity());
        storage.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_bmi_chart, parent, false);

        AdView mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        weightChart = v.findViewById(R.id.chart);
        // disable description text
        weightChart.getDescription().g(false);

        weightKgChart = v.findViewById(R.id.chart2);
        // disable description text
        weightKgChart.getDescription().g(false);

        bmiChart = v.findViewById(R.id.chart3);
        // disable description text
        bmiChart.getDescription().g(false);

        // Skipped when setUserVisibleHint has already built the charts.
        if (!chartsReady) {
            setupCharts();
        }

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // Rebuilds on every call while a view exists, so records saved since the last build
            // appear.
            chartsReady = true;
            setupCharts();
        } else {
            chartsReady = false;
        }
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
    }
}
