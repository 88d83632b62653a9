/*
 * One callback class serves two modes, which the constructor selects through kind. Built from a
 * LinearLayoutManager (kind 1), it applies the PageTransformer held in items to every child on
 * scroll and ignores scroll-state changes and selection. Built from a MaltrfosteActivity and its
 * page list (kind 0), it updates the indicator images on selection, clears the activity's first
 * flag and relabels the next button. In kind 0, scroll events go to the base class.
 */
package app.ui4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjmobigps.location.R;

import lormevo.auggruit.flashorit.aversen.figuhel.MaltrfosteActivity;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ChannelNames;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Object host;
    /**
     * Holds the page list in kind 0 and the PageTransformer in kind 1; the kind-1 constructor
     * leaves it null until it is assigned.
     */
    public Object items;
    public final int kind;

    public PageChangeListener(LinearLayoutManager layoutManager) {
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
                ViewPager2.PageTransformer inner = (ViewPager2.PageTransformer) this.items;
                if (inner != null) {
                    float negatedOffset = -positionOffset;
                    // Each child gets its adapter position minus the current position minus the
                    // offset: child 3 while on page 2 at offset 0.25 gets 0.75.
                    for (int i = 0; i < ((LinearLayoutManager) this.host).getChildCount(); i++) {
                        View child = ((LinearLayoutManager) this.host).getChildAt(i);
                        if (child != null) {
                            inner.transformPage(child,
                                    ((LinearLayoutManager) this.host).getPosition(child) - position + negatedOffset);
                        } else {
                            // A null child aborts the pass with an IllegalStateException whose
                            // message carries the index and the child count.
                            Locale locale = Locale.US;
                            throw new IllegalStateException(ChannelNames.join(i,
                                    ((LinearLayoutManager) this.host).getChildCount(),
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
                com.bumptech.glide.GuideLauncher loader = MaltrfosteActivity.LAUNCHER;
                MaltrfosteActivity maltrfosteActivity = (MaltrfosteActivity) this.host;
                // Layout type 1 shows four indicators and any other type two; indicators beyond
                // that are hidden with GONE.
                int visibleCount = maltrfosteActivity.getLayoutType() == 1 ? 4 : 2;
                int index = 0;
                for (Object obj : (List) maltrfosteActivity.getAuxiliaryHolder().getValue()) {
                    int next = index + 1;
                    // This check fails only if the index overflows int, which throwIndexOverflow
                    // reports.
                    if (index >= 0) {
                        View indicator = (AppCompatImageView) obj;
                        indicator.setVisibility(index < visibleCount ? View.VISIBLE : View.GONE);
                        indicator.setSelected(index == position);
                        index = next;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                if (maltrfosteActivity.isFirst()) {
                    maltrfosteActivity.setFirst(false);
                }
                // size - 1 is the index of the last page, so with five pages position 4 gets the
                // alternate label.
                int size = ((List) this.items).size();
                // The last page shows a different button label.
                maltrfosteActivity.getBinding().getNextButton().setText(position == size - 1
                        ? maltrfosteActivity.getString(R.string.burgnten)
                        : maltrfosteActivity.getString(R.string.convelag));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind-0 constructor: items keeps the page list that onPageSelected uses to find the last
     * page.
     */
    public PageChangeListener(MaltrfosteActivity maltrfosteActivity, List list) {
        super();
        this.kind = 0;
        this.host = maltrfosteActivity;
        this.items = list;
    }
}
