package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * Converts between millimetres, centimetres, metres, kilometres, inches, feet and miles through
 * metres. Unit names are read through the context argument, so the map screens can use it without
 * a UnitConverter.
 */
public class DistanceStrategy implements Strategy {
    private static final int[] UNITS = {R.string.lengthunitmm, R.string.lengthunitcm, R.string.lengthunitm,
            R.string.lengthunitkm, R.string.lengthunitinch, R.string.lengthunitfeet, R.string.lengthunitmile};
    private static final double[] METRES = {0.001d, 0.01d, 1.0d, 1000.0d, 0.0254d, 0.3048d, 1609.344d};

    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        return Strategy.throughBaseUnit(context, UNITS, METRES, unitFrom, unitTo, input);
    }
}
