// Stand-in for the chart library's x axis: its styling calls draw nothing.
package com.github.mikephil.charting.components;

public class XAxis {
    public void i(float textSize) {
    }

    public void h(int textColor) {
    }

    public void F(boolean drawGridLines) {
    }

    public void E(boolean drawAxisLine) {
    }

    public void D(float spaceMin) {
    }

    public void G(boolean drawLabels) {
    }
}
