// Stand-in for com.thinkup.nativead.api.TUNativePrepareInfo of the ThinkUp/TopOn SDK (not served):
// the views of a self-rendered native ad and the ones that take clicks.
package com.thinkup.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TUNativePrepareInfo {
    private View parentView, titleView, descView, iconView, mainImageView, ctaView, adFromView,
            adLogoView, closeView, domainView, warningView;
    private List<View> clickViewList = new ArrayList<>();
    private FrameLayout.LayoutParams choiceViewLayoutParams;

    public void setParentView(View v) { parentView = v; }
    public void setTitleView(View v) { titleView = v; }
    public void setDescView(View v) { descView = v; }
    public void setIconView(View v) { iconView = v; }
    public void setMainImageView(View v) { mainImageView = v; }
    public void setCtaView(View v) { ctaView = v; }
    public void setAdFromView(View v) { adFromView = v; }
    public void setAdLogoView(View v) { adLogoView = v; }
    public void setCloseView(View v) { closeView = v; }
    public void setDomainView(View v) { domainView = v; }
    public void setWarningView(View v) { warningView = v; }
    public void setClickViewList(List<View> views) { clickViewList = views; }
    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) { choiceViewLayoutParams = params; }

    public View getParentView() { return parentView; }
    public View getTitleView() { return titleView; }
    public View getCtaView() { return ctaView; }
    public List<View> getClickViewList() { return clickViewList; }
    public FrameLayout.LayoutParams getChoiceViewLayoutParams() { return choiceViewLayoutParams; }
}
