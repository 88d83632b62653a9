// Stand-in for com.thinkup.nativead.api.TUNativeMaterial of the ThinkUp/TopOn SDK (not served): the
// content of a native ad; a stand-in ad has no texts, images or views (all empty or null).
package com.thinkup.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import com.thinkup.core.api.ITUAdvertiserInfoOperate;

import java.util.ArrayList;
import java.util.List;

public class TUNativeMaterial {
    public String getTitle() { return ""; }
    public String getDescriptionText() { return ""; }
    public String getCallToActionText() { return ""; }
    public String getIconImageUrl() { return ""; }
    public String getMainImageUrl() { return ""; }
    public int getMainImageWidth() { return 0; }
    public int getMainImageHeight() { return 0; }
    public List<String> getImageUrlList() { return new ArrayList<>(); }
    public String getAdChoiceIconUrl() { return ""; }
    public Bitmap getAdLogo() { return null; }
    public String getAdFrom() { return ""; }
    public String getDomain() { return ""; }
    public String getWarning() { return ""; }
    public View getAdIconView() { return null; }
    public View getAdLogoView() { return null; }
    public View getAdMediaView(Object... args) { return null; }
    public ITUAdvertiserInfoOperate getAdvertiserInfoOperate() { return null; }
}
