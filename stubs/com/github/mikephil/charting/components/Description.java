// Stand-in for the chart library's description text: nothing is drawn.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Flag ignored; the library stores it.
     */
    public void setEnabled(boolean enabled) {
    }
}
