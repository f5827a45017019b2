package com.calvito.calvito.Utility.MockLocation;

/**
 * EventBus event telling whether a location fix came from a mock provider. The home screen closes
 * and shows the mock warning when it is.
 */
public class MockLocation {

    private final boolean mocked;

    public MockLocation(boolean mocked) {
        this.mocked = mocked;
    }

    public boolean isMocked() {
        return mocked;
    }
}
