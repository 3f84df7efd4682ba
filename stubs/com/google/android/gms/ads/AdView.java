// Stand-in for the ad service's banner view: a plain, empty View that a layout can inflate.
// The ad service is not rebuilt, so loadAd reaches no server and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
