/*
 * Stand-in for Google Play services' result type (com.google.android.gms.common.api.b0): Play
 * services is not here; callers cast a result to its concrete type.
 */
package com.google.android.gms.common.api;

public interface b0 {}
