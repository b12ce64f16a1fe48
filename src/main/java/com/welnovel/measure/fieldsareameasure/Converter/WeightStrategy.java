/*
 * Converts a weight value between kilograms, grams, milligrams, pounds and ounces. Each unit is
 * identified by its display string from the app's string resources. The single Convert method
 * compares the two unit names against those resource strings, which it fetches through the
 * UnitConverter singleton's application context, and returns the value scaled by a fixed factor
 * for the matched ordered pair. Unit names must therefore be passed exactly as the resources spell
 * them in the current locale, or no pair will match.
 */
package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * Weight implementation of Strategy with no fields, so one instance can serve any number of calls.
 */
public class WeightStrategy implements Strategy {


    /**
     * Returns value expressed in UnitToConverted, given that it is currently in UnitToChange. The
     * context argument is not read: the resource strings come from UnitConverter.getInstance(), so
     * that instance must already have a usable application context when this runs. A null
     * UnitToChange throws NullPointerException from equals. A name matching none of the five unit
     * strings yields 0.0, which a caller cannot tell apart from a real zero result, unless both
     * names are equal, in which case value comes back unchanged.
     */
    @Override
    public double Convert(Context context, String UnitToChange, String UnitToConverted, double value) {
        // Every ordered pair of the five units has exactly one branch, twenty in all, and each
        // multiplies or divides by that pair's factor, so branch order does not change the result.
        // For example, 2 kg to grams gives 2 * 1000 = 2000, 3 pounds to ounces gives 3 * 16 = 48,
        // and 500 mg to kg gives 500 / 1000000 = 0.0005. Every test fetches both resource strings
        // again, so a pair near the end of the chain repeats the lookups many times in one call.
        if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return value * 1000;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return value / 1000;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return value * 2.2046;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return value * .454;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return value * 35.27396;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return value * .02835;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return value * 1000000;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return value / 1000000;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return value * .0022;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return value * 453.6;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return value * 1000;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return value / 1000;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return value * .03527;



        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return value * 28.34952;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return value * 453592.37;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return value / 453592.37;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return value * 28349.52313;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return value / 28349;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return value * 16;


        else if (UnitToChange.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))
                && UnitToConverted.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return value / 16.0;


        else if (UnitToChange.equals(UnitToConverted)) return value;


        else return 0.0;


    }

}
