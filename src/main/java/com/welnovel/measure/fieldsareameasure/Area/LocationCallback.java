package com.welnovel.measure.fieldsareameasure.Area;

import android.location.Location;

/**
 * This is not the Play services LocationCallback; Calculate_Distance names that one by its full
 * name to keep them apart.
 */
public interface LocationCallback {

	/**
	 * Got a location
	 *
	 * @param loc location
	 */
	void gotLocation(Location loc);

}
