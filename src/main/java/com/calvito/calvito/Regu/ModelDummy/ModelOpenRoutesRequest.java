package com.calvito.calvito.Regu.ModelDummy;

/**
 * Request body of a walking route between points, for the routing server. No screen of the app
 * asks for a route, so no field of it is mapped.
 */
public class ModelOpenRoutesRequest {
}
