/*
 * Handles a click for TListView. In mode 2 it switches to mode 6, shows the loading text and
 * progress view, and starts a mode-2 RefreshLoadTask that calls onLoadMore. In mode 6 it resets
 * the footer instead; other modes do nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrolix.beehive.fragment.TListView;

public class TListViewClickListener implements OnClickListener {
    final TListView listView;

    public TListViewClickListener(TListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        if(TListView.getMode(this.listView) == 2) {
            TListView.setMode(this.listView, 6);
            TListView.getFooterText(this.listView).setText("努力加载中......");
            TListView.getFooterProgress(this.listView).setVisibility(View.VISIBLE);
            RefreshLoadTask footerTask = new RefreshLoadTask(this.listView, 2, TListView.getListener(this.listView));
            footerTask.execute(new Void[0]);
        } else if(TListView.getMode(this.listView) == 6) {
            TListView.resetFooter(this.listView);
        }
    }
}
