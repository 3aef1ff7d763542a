/*
 * Binds history orders to a ListView, recycling row views through an OrderViewHolder kept in each
 * view's tag. Row text comes from the fragment's pending-orders list at the same position. Two
 * arrays sized at construction hold each row's expanded state and detail visibility, and
 * ExpandToggleListener flips them. Rows start collapsed, and each getView reapplies the stored
 * visibility so that a recycled view shows the state of its new position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.fragment.TestFragment;
import com.ixrolix.beehive.ui.domain.HistoryOrder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryOrderAdapter extends BaseAdapter {
    final TestFragment fragment;
    private List<HistoryOrder> orders;
    private Context context;
    /**
     * Indexed by row position and sized once from the constructor's list, so every position
     * getView receives must be below that original size.
     */
    int[] visibilityFlags;
    boolean[] expandedFlags;
    /**
     * getView overwrites holder and currentView on every call, so they refer only to the row being
     * bound in the current call.
     */
    private OrderViewHolder holder;
    private View currentView;

    public HistoryOrderAdapter(TestFragment fragment, Context context, List<HistoryOrder> list) {
            this.fragment = fragment;
            this.orders = list;
            this.context = context;
            int n = list.size();
            this.visibilityFlags = new int[n];
            this.expandedFlags = new boolean[n];
        for(int i = 0; i < n; i++) {
                // Every detail section starts collapsed.
                this.visibilityFlags[i] = View.GONE;
        }
    }

    @Override
    public int getCount() {
        return this.orders.size();
    }

    @Override
    public Object getItem(int n) {
        return this.orders.get(n);
    }

    @Override
    public long getItemId(int n) {
        return n;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder in the tag set below, so findViewById runs
        // only when a new row is inflated.
        if(view != null) {
            this.currentView = view;
            this.holder = (OrderViewHolder)this.currentView.getTag();
        } else {
            this.currentView = View.inflate(this.context, R.layout.list_item_hisorder, null);
            this.holder = new OrderViewHolder();
            this.holder.container = (LinearLayout)this.currentView.findViewById(R.id.lv_order_container);
            this.holder.icon = (ImageView)this.currentView.findViewById(R.id.iv_hisorder_icon);
            this.holder.feeText = (TextView)this.currentView.findViewById(R.id.tv_order_fee);
            this.holder.dateText = (TextView)this.currentView.findViewById(R.id.tv_order_date);
            this.holder.detailLayout = (LinearLayout)this.currentView.findViewById(R.id.lv_order_detail);
            this.holder.orderIdText = (TextView)this.currentView.findViewById(R.id.tv_order_id);
            this.currentView.setTag(this.holder);
        }

        // Stores this position's order on the fragment, and the next three lines read it back from
        // there.
        TestFragment.setHistoryOrder(this.fragment, TestFragment.getPendingOrders(this.fragment).get(pos));
        // The fee gets two decimals after a yen sign, e.g. 12.5 becomes "¥ 12.50".
        this.holder.feeText.setText("¥ " + new DecimalFormat("#0.00").format(TestFragment.getHistoryOrder(this.fragment).getFee()));
        this.holder.dateText.setText(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date(TestFragment.getHistoryOrder(this.fragment).getStartTime()))));
        this.holder.orderIdText.setText("订单编号" + TestFragment.getHistoryOrder(this.fragment).getOrderId());
        // A new listener is created on each bind, so a recycled view's detail layout toggles the
        // position it now shows.
        this.holder.detailLayout.setOnClickListener(new ExpandToggleListener(this, pos));
        this.holder.detailLayout.setVisibility(this.visibilityFlags[pos]);

        return this.currentView;
    }
}
