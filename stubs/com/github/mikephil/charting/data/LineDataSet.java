// Stand-in for the chart library's line data set: it keeps its label and entries; its styling
// calls draw nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {
    private List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        // Null is kept; the library substitutes an empty list.
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(List<Entry> entries) {
        // Only swaps the list; the library also recomputes minimum and maximum.
        this.entries = entries;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setDrawCircles(boolean drawCircles) {
    }

    public void setLineWidth(float lineWidth) {
    }

    public void setFillAlpha(int fillAlpha) {
    }

    public void setColor(int color) {
    }

    public void setFillColor(int fillColor) {
    }

    public void setHighLightColor(int highlightColor) {
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
    }

    public void setDrawValues(boolean drawValues) {
    }
}
