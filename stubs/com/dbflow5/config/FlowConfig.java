/*
 * Stand-in for DBFlow (not served): the set-up for FlowManager; the app declares no DBFlow
 * databases.
 */
package com.dbflow5.config;

import android.content.Context;

public final class FlowConfig {

    final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
