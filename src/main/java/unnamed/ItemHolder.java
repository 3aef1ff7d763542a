package unnamed;

import android.widget.TextView;

/**
 * ViewHolder for list items
 */
public class ItemHolder {
    /**
     * Kept as the row view's tag so reused rows skip findViewById.
     */
    TextView label;

    ItemHolder() {}
}
