/*
 * Handles a MessageCenter delivered to MessageNotificationFragment. It stores the centre and its
 * message list on the fragment through static accessors. An empty list shows the empty-text view.
 * Otherwise it hides that view and binds a new MessageListAdapter that reads the stored list.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.fragment.MessageNotificationFragment;
import com.ixrolix.beehive.ui.domain.MessageCenter;

public class MessageCenterCallback
    implements BaseFragment.DataCallBack
{
    final MessageNotificationFragment fragment;

    public MessageCenterCallback(MessageNotificationFragment messagenotificationfragment)
    {
        fragment = messagenotificationfragment;
    }

    public void onMessageCenterReceived(MessageCenter messagecenter)
    {
    	MessageNotificationFragment.setMessageCenter(fragment, messagecenter);
        Log.e("isornot null", String.valueOf(MessageNotificationFragment.getMessageCenter(fragment) == null));
        // The adapter reads messages from this stored list, so it must be set before the adapter
        // below is created.
        MessageNotificationFragment.setMessages(fragment, MessageNotificationFragment.getMessageCenter(fragment).getMessages());
        Log.e("isornot null", String.valueOf(MessageNotificationFragment.getMessages(fragment)));
        if(!MessageNotificationFragment.getMessages(fragment).isEmpty())
        {
        	// A new adapter is attached on every delivery.
        	MessageNotificationFragment.getEmptyText(fragment).setVisibility(View.GONE);
            MessageListAdapter messagelistadapter = new MessageListAdapter(fragment);
            MessageNotificationFragment.getListView(fragment).setAdapter(messagelistadapter);
            messagelistadapter.notifyDataSetChanged();
            return;
        } else
        {
        	MessageNotificationFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * Casts the payload, so anything other than a MessageCenter throws ClassCastException.
     */
    public void processData(Object data)
    {
        onMessageCenterReceived((MessageCenter)data);
    }
}
