/*
 * Runs a TListView listener callback on a background thread. Mode 1 calls onRefresh, then sets the
 * list's state and resets its header; mode 2 calls onLoadMore, then sets its mode and resets its
 * footer. Any other mode does nothing. The pre- and post-execute hooks are empty, so all work, the
 * resets included, happens in doInBackground.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.ixrolix.beehive.fragment.TListView;

public class RefreshLoadTask extends AsyncTask<Void, Integer, Void> {
    final TListView listView;
    private int mode;
    private TListView.onTListViewListener listener;

    public RefreshLoadTask(TListView listView, int mode, TListView.onTListViewListener listener) {
        this.listView = listView;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {}

    @Override
    protected Void doInBackground(Void ... vs) {
        try {
            if(this.listener != null) {
                if(this.mode == 1) {
                    // The catch repeats the state change and reset, so the header is reset even
                    // when onRefresh throws.
                    try {
                        this.listener.onRefresh();
                        TListView.setState(this.listView, 1);
                        TListView.resetHeader(this.listView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        TListView.setState(this.listView, 1);
                        TListView.resetHeader(this.listView);
                    }
                } else if(this.mode == 2) {
                    try {
                        this.listener.onLoadMore();
                        TListView.setMode(this.listView, 2);
                        TListView.resetFooter(this.listView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        TListView.setMode(this.listView, 2);
                        TListView.resetFooter(this.listView);
                    }
                }
            } else {
                // A null listener only logs: no state changes, and the header and footer stay as
                // they are.
                Log.e(TListView.getLogTag(this.listView), "onPullListViewListener in pullTask is NULL...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
    }
}
