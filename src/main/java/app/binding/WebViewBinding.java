/*
 * Holds the views of a layout with four WebViews under a RelativeLayout root, plus the nested
 * binding of an included layout. The constructor stores each one unchanged, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.ui6.LayoutBinding;

public final class WebViewBinding implements ViewBinding {
    public final RelativeLayout root;

    public final WebView firstWebView;

    public final WebView secondWebView;

    public final WebView thirdWebView;

    public final LayoutBinding includedBinding;

    public final WebView fourthWebView;

    /**
     * The four WebView parameters are interchangeable to the compiler, so their order alone
     * decides which field gets which view.
     */
    public WebViewBinding(RelativeLayout root, WebView firstWebView,
                          WebView secondWebView, WebView thirdWebView,
                          LayoutBinding includedBinding, WebView fourthWebView) {
        this.root = root;
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
        this.thirdWebView = thirdWebView;
        this.includedBinding = includedBinding;
        this.fourthWebView = fourthWebView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
