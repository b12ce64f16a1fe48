// Stand-in for the Google Maps SDK class JointType (renderer not rebuilt), written for this project.
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;

    private JointType() {
    }
}
