// Stand-in for com.thinkup.nativead.api.TUNativeImageView of the ThinkUp/TopOn SDK (not served): an
// ImageView that keeps the url it is given; with no network it draws nothing.
package com.thinkup.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class TUNativeImageView extends ImageView {
    private String imageUrl;

    public TUNativeImageView(Context context) { super(context); }

    public TUNativeImageView(Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    public void setImage(String url) { this.imageUrl = url; }

    public String getImageUrl() { return imageUrl; }
}
