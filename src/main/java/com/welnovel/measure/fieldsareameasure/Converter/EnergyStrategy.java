package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * Converts between calories, joules and kilocalories through joules. Unit names are read through
 * the context argument, so the map screens can use it without a UnitConverter.
 */
public class EnergyStrategy implements Strategy {
    private static final int[] UNITS = {R.string.energyunitcalories, R.string.energyunitjoules, R.string.energyunitkilocalories};
    private static final double[] JOULES = {4.184d, 1.0d, 4184.0d};

    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        return Strategy.throughBaseUnit(context, UNITS, JOULES, unitFrom, unitTo, input);
    }
}
