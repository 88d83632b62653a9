/*
 * Reacts to page selection in an OnboardingDialog's ViewPager. Id 0 updates two indicator images
 * and two texts through the page binding. Any other id passes the position to the dialog's
 * selectPage. Both branches log an analytics event when position 1 is selected.
 */
package app.ads.ui;

import androidx.viewpager.widget.ViewPager;

import com.hjmobigps.location.R;

import app.analytics.EventLogger;
import app.binding.DefeatLayoutBinding;
import strings.StringDecoder;
import keys.ByteKeys;
import app.ui.BaseBindingDialog;

/**
 * Описание: Обработчик переключения страниц
 * Тип: class
 * Пакет: app.ads.ui
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final BaseBindingDialog dialog;
    public final int id;

    public PageChangeListener(BaseBindingDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    /**
     * Required by the interface; scroll progress is ignored here, and so are scroll-state changes
     * below.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        BaseBindingDialog dialog = this.dialog;
        switch (this.id) {
            case 0:
                // The field is typed BaseBindingDialog, but both branches cast it, so the dialog
                // must be an OnboardingDialog.
                OnboardingDialog onboardingDialog = (OnboardingDialog) dialog;
                DefeatLayoutBinding binding = onboardingDialog.getPageBinding();
                // Positions 0 and 1 each select exactly one image; any other position, such as 2,
                // selects neither.
                binding.attrImage.setSelected(position == 0);
                binding.grauticImage.setSelected(position == 1);
                boolean first = position == 0;
                // Position 0 picks hazurgeo and then convelag; every other position, for example
                // 1, picks biodhar and moodracl.
                String text = onboardingDialog.getContext().getString(first ? R.string.hazurgeo : R.string.biodhar);
                binding.sharingText.setText(text);
                text = onboardingDialog.getContext().getString(first ? R.string.convelag : R.string.moodracl);
                binding.regularText.setText(text);
                if (position == 1) {
                    String tag = EventLogger.TAG;
                    EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                }
                break;
            default:
                ((OnboardingDialog) dialog).selectPage(position);
                if (position == 1) {
                    String tag = EventLogger.TAG;
                    EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                }
        }

    }
}
