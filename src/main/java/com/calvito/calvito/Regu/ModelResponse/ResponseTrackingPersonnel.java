package com.calvito.calvito.Regu.ModelResponse;

/**
 * The tracked locations of one personnel between two dates. No screen of the app reads it, so no
 * field of it is mapped.
 */
public class ResponseTrackingPersonnel {
}
