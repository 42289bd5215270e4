// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request; it carries only its (empty) extras. */
public class AdRequest {
    /** The request's extras, handed to the loader. */
    public final Bundle a;

    protected AdRequest(Builder builder) {
        this.a = new Bundle(builder.extras);
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
