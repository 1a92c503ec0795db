package com.couchbase.lite;

public final class R {
    private R() {}

    public static final class raw {
        public static final int errors = 0x7f130009;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 0x7f140079;

        private string() {}
    }
}
