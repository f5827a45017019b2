package com.calvito.calvito.ModelService.FirebaseToken;

import java.io.Serializable;

/**
 * The "success" payload of saving the push token. No screen reads any part of it, so it carries
 * no fields; FirebaseTokenSave parcels it as a Serializable value.
 */
public class Success implements Serializable {

    private static final long serialVersionUID = 1L;
}
