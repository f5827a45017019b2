package com.calvito.calvito.Regu.ModelResponse;

/**
 * The last known location of one member of a group. No screen of the app reads the list, so no
 * field of it is mapped.
 */
public class ResponseGetLastLocation {
}
