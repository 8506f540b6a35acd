package com.garlerex.sdk.commons;

public final class R {

    private R() {
    }

    public static final class string {
        public static int app_name = 0x7f150079;

        private string() {
        }
    }
}
