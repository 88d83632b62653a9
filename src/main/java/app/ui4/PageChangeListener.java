package app.ui4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjmobigps.location.R;

import lormevo.auggruit.flashorit.aversen.figuhel.MaltrfosteActivity;

import java.util.List;
import java.util.Locale;

import kotlin.collections.dBB6d_2;

import pager.AdUtils;
import pager.PageChangeCallback;
import pager.PagerLayoutManager;

import text.ChannelNames;

public final class PageChangeListener extends PageChangeCallback {
    public final Object host;
    public Object items;
    public final int kind;

    public PageChangeListener(PagerLayoutManager layoutManager) {
        super();
        this.kind = 1;
        this.host = layoutManager;
    }

    private final void ignoreIndex(int index) {
    }

    private final void ignoreOffset(int offset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 1:
                return;
            default:
                super.onPageScrollStateChanged(state);
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 1:
                // Hands every attached child its offset from the current page to the transformer.
                AdUtils inner = (AdUtils) this.items;
                if (inner != null) {
                    float negatedOffset = -positionOffset;
                    for (int i = 0; i < ((PagerLayoutManager) this.host).getChildCount(); i++) {
                        View child = ((PagerLayoutManager) this.host).getChildAt(i);
                        if (child != null) {
                            inner.transformPage(child,
                                    ((PagerLayoutManager) this.host).getPosition(child) - position + negatedOffset);
                        } else {
                            Locale locale = Locale.US;
                            throw new IllegalStateException(ChannelNames.join(i,
                                    ((PagerLayoutManager) this.host).getChildCount(),
                                    "LayoutManager returned a null child at pos ", "/", " while transforming pages"));
                        }
                    }
                    return;
                }
                return;
            default:
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0: {
                com.bumptech.glide.BBB_2 loader = MaltrfosteActivity.loader;
                MaltrfosteActivity maltrfosteActivity = (MaltrfosteActivity) this.host;
                int visibleCount = maltrfosteActivity.columnMode == 1 ? 4 : 2;
                int index = 0;
                for (Object obj : (List) maltrfosteActivity.indicatorViews.getValue()) {
                    int next = index + 1;
                    if (index >= 0) {
                        View indicator = (AppCompatImageView) obj;
                        indicator.setVisibility(index < visibleCount ? 0 : 8);
                        indicator.setSelected(index == position);
                        index = next;
                    } else {
                        dBB6d_2.B8dB8();
                        throw null;
                    }
                }
                if (maltrfosteActivity.pendingReset) {
                    maltrfosteActivity.pendingReset = false;
                }
                int size = ((List) this.items).size();
                // The last page shows a different button label.
                maltrfosteActivity.getBinding().nextButton.setText(position == size - 1
                        ? maltrfosteActivity.getString(R.string.burgnten)
                        : maltrfosteActivity.getString(R.string.convelag));
                return;
            }
            default:
                return;
        }
    }

    public PageChangeListener(MaltrfosteActivity maltrfosteActivity, List list) {
        super();
        this.kind = 0;
        this.host = maltrfosteActivity;
        this.items = list;
    }
}
