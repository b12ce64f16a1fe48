package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

/**
 * Converts a value between two units of one category, named as the unit string resources spell
 * them.
 */
public interface Strategy {
    double Convert(Context context, String unitFrom, String unitTo, double input);

    /**
     * Converts through one base unit: baseValues[i] is how many base units one units[i] holds.
     * The same unit gives the input back, and a name not in units gives 0.0.
     */
    static double throughBaseUnit(Context context, int[] units, double[] baseValues, String unitFrom, String unitTo, double input) {
        if (unitFrom.equals(unitTo)) return input;
        int from = -1, to = -1;
        for (int i = 0; i < units.length; i++) {
            String name = context.getString(units[i]);
            if (name.equals(unitFrom)) from = i;
            if (name.equals(unitTo)) to = i;
        }
        return from < 0 || to < 0 ? 0.0d : input * baseValues[from] / baseValues[to];
    }
}
