/*
 * Builds, each time onCreateDialog runs, an AlertDialog whose only view is a GridLayout of square
 * TextView swatches made from the colours kept by initialize. Its settings live only in fields,
 * not in fragment arguments. So initialize and setOnColorSelectedListener must both be called on
 * this instance before it is shown.
 */
package com.utilities.mortgagecalculator.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows colour swatches in a grid; a tap hands the swatch's colour to the listener and closes
 * the dialog. The selected colour is marked with a check.
 */
public class ColorPickerDialog extends DialogFragment {
    private int titleResId;
    private int[] colors;
    private int selectedColor;
    private int columns;
    private ColorPickerCallbacks.OnColorSelectedListener listener;

    /**
     * size is the number of swatches shown, from the start of colors.
     */
    public void initialize(int titleResId, int[] colors, int selectedColor, int columns, int size) {
        this.titleResId = titleResId;
        // copyOf keeps the first size colours and pads with 0, a fully transparent swatch, if size
        // exceeds the array. It throws if size is negative. Later changes to the caller's array do
        // not reach the grid.
        this.colors = Arrays.copyOf(colors, size);
        this.selectedColor = selectedColor;
        this.columns = columns;
    }

    public void setOnColorSelectedListener(ColorPickerCallbacks.OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(columns);
        // 48dp in pixels: at density 2.0 that is 96 px, and side / 8 gives 12 px margins.
        int side = (int) (48 * getResources().getDisplayMetrics().density);
        for (final int color : colors) {
            TextView swatch = new TextView(getActivity());
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            // The check appears only on an exact ARGB match, so a colour that differs only in
            // alpha is not marked.
            swatch.setText(color == selectedColor ? "\u2714" : "");
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener must be set before any tap, because the call is made on it
                    // directly.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = side;
            params.height = side;
            params.setMargins(side / 8, side / 8, side / 8, side / 8);
            grid.addView(swatch, params);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(titleResId)
                .setView(grid)
                .create();
    }
}
