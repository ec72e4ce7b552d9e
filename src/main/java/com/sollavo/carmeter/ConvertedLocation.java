/*
 * Wraps a copy of a Location and converts the values it reports. Distance, accuracy and altitude
 * stay in metres when metric and are multiplied into feet otherwise. Speed always changes from
 * metres per second to km/h or mph.
 */
package com.sollavo.carmeter;

import android.location.Location;

public class ConvertedLocation extends Location {
	
	private boolean metric = false;
	
	public ConvertedLocation(Location l, boolean metric) {
		super(l);
		this.metric = metric;
	}
	
	public void setMetric(boolean metric) {
		this.metric = metric;
	}
	
	// We need to override the methods which return distances/speeds
	// so that we can convert them to American/Imperial units
	
	@Override
	public float distanceTo(Location dest) {
		float m = super.distanceTo(dest);
		return metric ? m : m*3.28084f;
	}
	
	@Override
	public float getAccuracy() {
		return metric ? super.getAccuracy() : super.getAccuracy()*3.28084f;
	}
	
	@Override
	public double getAltitude() {
		return metric ? super.getAltitude() : super.getAltitude()*3.28083989501312d;	
	}
	
	@Override
	public float getSpeed() {
		// For 10 m/s this returns 36 km/h when metric, and about 22.4 mph otherwise.
		return metric ? super.getSpeed()*3.6f :
			super.getSpeed()*3.6f*0.621371f;	
	}

}
