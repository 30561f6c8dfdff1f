// Stand-in for the chart library's x axis: its styling calls draw nothing.
package com.github.mikephil.charting.components;

public class XAxis {
    public void setTextSize(float textSize) {
    }

    public void setTextColor(int textColor) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    /**
     * Ignored here; the library fixes the axis start.
     */
    public void setAxisMinimum(float minimum) {
    }

    public void setDrawLabels(boolean drawLabels) {
    }
}
