/*
 * Looks up a place name with the platform Geocoder on a background thread and, back on the main
 * thread, animates the Calculate_Area map to the first match or shows a "no location found" toast.
 * The map screen supplies both the context and the GoogleMap.
 */
package com.welnovel.measure.fieldsareameasure.Area;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public class GeocoderTask extends AsyncTask<String, Void, Address> {
    private final Calculate_Area map;

    public GeocoderTask(final Calculate_Area map) {
		this.map = map;
    }

	@Override
    protected Address doInBackground(final String... locationName) {
		final Geocoder geocoder = new Geocoder(map.getBaseContext());
		List<Address> addresses = null;
		try {
			// Only the first name passed to execute is used, and at most one result is requested;
			// no match or an IOException gives null.
			addresses = geocoder.getFromLocationName(locationName[0], 1);
			if (addresses == null || addresses.isEmpty()) {
				return null;
			}
			return addresses.get(0);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Move the camera to the found address
	 */
	@Override
    protected void onPostExecute(final Address address) {
		if (address == null) {
			Logger.log("no location found");
			Toast.makeText(map.getBaseContext(), R.string.no_location_found, Toast.LENGTH_SHORT).show();
			return;
		}
		// Zoom is the larger of 10 and the current level, e.g. 6 becomes 10 while 14 stays 14, so
		// the camera zooms in but never out.
		map.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), Math.max(10, map.getMap().getCameraPosition().zoom)));
    }

}
