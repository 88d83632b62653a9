/*
 * Click handler for a list row that flips the selection flag of its Advoalit item, redraws that
 * row through the Loospsiz adapter and then notifies the adapter's callback.
 */
package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit;
import lormevo.auggruit.flashorit.aversen.rentevai.Loospsiz;

public final class ItemClickListener implements View.OnClickListener {
    public final Loospsiz adapter;
    public final Advoalit item;
    public final BaseViewHolder holder;

    public ItemClickListener(Loospsiz loospsiz, Advoalit advoalit, BaseViewHolder baseViewHolder) {
        this.adapter = loospsiz;
        this.item = advoalit;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is read at click time rather than bind time, so it stays correct after rows
        // above are inserted or removed.
        int layoutPosition = this.holder.getLayoutPosition();
        Advoalit advoalit = this.item;
        // Toggle the selection and refresh only the clicked row
        advoalit.setSelected(!advoalit.getSelected());
        this.adapter.notifyItemChanged(layoutPosition);
        // The callback runs after the toggle and refresh, so it sees the new selection state.
        this.adapter.callback.invoke();
    }
}
