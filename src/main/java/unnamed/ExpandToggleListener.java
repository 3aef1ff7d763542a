/*
 * Toggles the detail section of one HistoryOrderAdapter row by flipping that position's two flags,
 * then asks the adapter to redraw so getView applies the new visibility.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class ExpandToggleListener implements OnClickListener {
    final HistoryOrderAdapter adapter;
    private final int position;

    ExpandToggleListener(HistoryOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(this.adapter.expandedFlags[this.position]) {
            this.adapter.expandedFlags[this.position] = false;
            this.adapter.visibilityFlags[this.position] = View.GONE;
        } else {
            this.adapter.expandedFlags[this.position] = true;
            // The expanded flag and the visibility value are always changed together.
            this.adapter.visibilityFlags[this.position] = View.VISIBLE;
        }

        // Without this refresh the flags would change but the row would keep its old visibility
        // until the list redraws for some other reason.
        this.adapter.notifyDataSetChanged();
    }
}
