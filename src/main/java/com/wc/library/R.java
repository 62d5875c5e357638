package com.wc.library;

public final class R {
    public static final class string{
        public static final int app_name=0x7f0d0031;
        private string() {
        }
    }
    private R() {
    }
}
