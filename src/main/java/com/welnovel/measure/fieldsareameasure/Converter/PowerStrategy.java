package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * Converts between horsepower, kilowatts and watts through watts. Unit names are read through the
 * context argument, so the map screens can use it without a UnitConverter.
 */
public class PowerStrategy implements Strategy {
    private static final int[] UNITS = {R.string.powerunithorseposer, R.string.powerunitkilowatts, R.string.powerunitwatts};
    private static final double[] WATTS = {745.7d, 1000.0d, 1.0d};

    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        return Strategy.throughBaseUnit(context, UNITS, WATTS, unitFrom, unitTo, input);
    }
}
