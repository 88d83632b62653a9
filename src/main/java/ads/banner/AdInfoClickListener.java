/*
 * Handles a click by opening the ThinkUp advertiser-info dialog, anchored to the text view given
 * at construction and called with true as its second argument; both references are fixed when the
 * listener is built.
 */
package ads.banner;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.thinkup.core.api.ITUAdvertiserInfoOperate;

public final class AdInfoClickListener implements View.OnClickListener {
    public final ITUAdvertiserInfoOperate advertiserInfo;
    public final AppCompatTextView textView;

    public AdInfoClickListener(ITUAdvertiserInfoOperate advertiserInfo, 
                          AppCompatTextView textView) {
        this.advertiserInfo = advertiserInfo;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        advertiserInfo.showAdvertiserInfoDialog(textView, true);
    }
}
