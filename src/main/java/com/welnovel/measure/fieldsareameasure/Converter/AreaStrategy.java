package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * Converts between square m, mm, cm, km, miles and yards through square metres. Unit names are
 * read through the context argument, so the map screens can use it without a UnitConverter.
 */
public class AreaStrategy implements Strategy {
    private static final int[] UNITS = {R.string.areaunitsqm, R.string.areaunitsqmm, R.string.areaunitsqcm,
            R.string.areaunitsqkm, R.string.areaunitsqmiles, R.string.areaunitsqyard};
    private static final double[] SQUARE_METRES = {1.0d, 1.0E-6d, 1.0E-4d, 1.0E6d, 2589988.110336d, 0.83612736d};

    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        return Strategy.throughBaseUnit(context, UNITS, SQUARE_METRES, unitFrom, unitTo, input);
    }
}
