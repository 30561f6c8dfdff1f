/*
 * Holds the colour picker's listener type; ColorPickerDialog calls it once per swatch tap, then
 * closes.
 */
package com.utilities.mortgagecalculator.colorpicker;

/**
 * Callbacks of the colour picker.
 */
public interface ColorPickerCallbacks {

    interface OnColorSelectedListener {
        /**
         * color is the tapped swatch's colour.
         */
        void onColorSelected(int color);
    }
}
