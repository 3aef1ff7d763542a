/*
 * Receives the 257 and 258 messages sent after a refresh or a load more. For either one it
 * notifies the fragment's list adapter and shows the same completion toast. Every message, other
 * codes included, is then passed to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrolix.beehive.fragment.TestFragment;

public class TestFragmentHandler extends Handler {
    final TestFragment fragment;

    public TestFragmentHandler (TestFragment fragment) {
            this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 257) {
            TestFragment.getListAdapter(this.fragment).notifyDataSetChanged();
            Toast.makeText(this.fragment.context, "加载完成......", Toast.LENGTH_SHORT).show();
        } else if(msg.what == 258) {
            // The counter loop runs three times and changes nothing outside itself before the
            // refresh below.
            int i = 0;
            while(true) {
                if(i < 3) {
                    ++i;
                    continue;
                }

                break;
            }

            TestFragment.getListAdapter(this.fragment).notifyDataSetChanged();
            Toast.makeText(this.fragment.context, "加载完成......", Toast.LENGTH_SHORT).show();
        }

        super.handleMessage(msg);
    }
}
