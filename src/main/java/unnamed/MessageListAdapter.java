/*
 * List adapter whose count, items and rows all read the message list stored on
 * MessageNotificationFragment, so changes there appear after notifyDataSetChanged. Rows reuse
 * recycled views through a MessageViewHolder kept in each view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.fragment.MessageNotificationFragment;
import com.ixrolix.beehive.ui.domain.Messages;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageListAdapter extends BaseAdapter{

	final MessageNotificationFragment fragment;

	MessageListAdapter(MessageNotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return MessageNotificationFragment.getMessages(fragment).size();
	}

	@Override
	public Object getItem(int position) {
		return MessageNotificationFragment.getMessages(fragment).get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MessageViewHolder holder;
		// A recycled row already carries its holder in its tag, so inflation and findViewById are
		// skipped.
		if (convertView != null) {
			holder = (MessageViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_message,
					null);
			holder = new MessageViewHolder();
			holder.content = (TextView)convertView.findViewById(R.id.tv_content);
			holder.type = (TextView) convertView.findViewById(R.id.tv_message_type);
			holder.time = (TextView) convertView.findViewById(R.id.tv_message_create_time);
			convertView.setTag(holder);
		}

		Messages message = MessageNotificationFragment.getMessages(fragment).get(position);

		holder.content.setText(message.getContent());
		holder.type.setText(message.getType());

		// createTime is read as epoch milliseconds and formatted as year-month-day hour:minute in
		// the device's default time zone.
		Date createTime = new Date(message.getCreateTime());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String createTimeStr = simpleDateFormat.format(createTime);
		holder.time.setText(createTimeStr);

		return convertView;
	}


}
