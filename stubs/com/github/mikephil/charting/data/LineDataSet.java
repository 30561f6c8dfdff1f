// Stand-in for the chart library's line data set: it keeps its label and entries; its styling
// calls draw nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {
    private List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** Replaces the entries. */
    public void t0(List<Entry> entries) {
        this.entries = entries;
    }

    public void m0(YAxis.AxisDependency dependency) {
    }

    public void A0(boolean drawCircles) {
    }

    public void y0(float lineWidth) {
    }

    public void w0(int fillAlpha) {
    }

    public void n0(int color) {
    }

    public void x0(int fillColor) {
    }

    public void v0(int highlightColor) {
    }

    public void z0(boolean drawCircleHole) {
    }

    public void o0(boolean drawValues) {
    }
}
