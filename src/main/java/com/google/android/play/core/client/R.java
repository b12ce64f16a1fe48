package com.google.android.play.core.client;

/** Simple-minded resources definition which avoids resources inlining. */
public final class R {
    private R() {}
    public static final class style {
        private style() {}
        public static int Theme_PlayCore_Transparent = 0x7f1101d6;
    } 
}
