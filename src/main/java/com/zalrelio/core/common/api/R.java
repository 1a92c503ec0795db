package com.zalrelio.core.common.api;

public final class R {
    private R() {}
}
