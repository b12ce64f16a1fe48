// Stand-in for the Play services FusedLocationProviderClient: updates come from
// LocationManager's GPS provider. Written for this project.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Registers a GPS listener with the request's interval on the given looper; each fix reaches
     * the callback as a LocationResult. A callback already registered is re-registered. Without
     * a location permission the call throws SecurityException, as the service refuses the client.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
            Looper looper) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("No location permission granted");
        }
        removeLocationUpdates(callback);
        LocationManager manager = context.getSystemService(LocationManager.class);
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f,
                listener, looper);
        callback.manager = manager;
        callback.listener = listener;
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (callback.listener != null) {
            callback.manager.removeUpdates(callback.listener);
            callback.manager = null;
            callback.listener = null;
        }
        return Tasks.forResult(null);
    }
}
