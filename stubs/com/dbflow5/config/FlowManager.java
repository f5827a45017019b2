/*
 * Stand-in for DBFlow (not served): keeps the configuration it is initialised with. The app
 * defines no DBFlow tables or models, so there is no database to open.
 */
package com.dbflow5.config;

public final class FlowManager {

    private static FlowConfig config;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
    }
}
