// Stand-in for the StartApp ad SDK: shows no ads.
package com.startapp.android.publish;

public class Ad {
}
