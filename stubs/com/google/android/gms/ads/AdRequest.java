package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service, not served here): an ad request. */
public final class AdRequest extends e.c.b.b.a.e_2 {

    private AdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends e.c.b.b.a.e_2.a {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
