/*
 * Shows the message centre list. initView inflates the layout and finds the list and the
 * empty-state text. initData builds a request to the message endpoint and passes it, with a
 * MessageCenterCallback, to getDataForServer. The callback receives this fragment, and the public
 * static getters and setters give access to its views and let the parsed MessageCenter and message
 * list be stored; this class itself never fills them.
 */
package com.ixrolix.beehive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.MessageCenterParser;
import com.ixrolix.beehive.ui.domain.MessageCenter;
import com.ixrolix.beehive.ui.domain.Messages;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import unnamed.MessageCenterCallback;

/**
 * 消息通知界面
 */
public class MessageNotificationFragment extends BaseFragment {

	private View rootView;// 消息中心的根节点
	private ListView listView;// 消息列表
	private RequestVo request;
	private DataCallBack<MessageCenter> callback;
	private MessageCenter messageCenter;
	private List<Messages> messages;
	private TextView emptyText;// 当没有消息时显示

	/**
	 * These static accessors give outside code that holds this fragment its private views and
	 * data. The views are null until initView runs, and the data stays null until a setter is
	 * called.
	 */
	public static TextView getEmptyText(MessageNotificationFragment fragment) {
		return fragment.emptyText;
	}

	public static ListView getListView(MessageNotificationFragment fragment) {
		return fragment.listView;
	}

	public static List<Messages> getMessages(MessageNotificationFragment fragment) {
		return fragment.messages;
	}

	public static void setMessages(MessageNotificationFragment fragment, List<Messages> messages) {
		fragment.messages = messages;
	}

	public static MessageCenter getMessageCenter(MessageNotificationFragment fragment) {
		return fragment.messageCenter;
	}

	public static void setMessageCenter(MessageNotificationFragment fragment, MessageCenter messageCenter) {
		fragment.messageCenter = messageCenter;
	}

	/**
	 * 初始化界面数据
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(IxrolixURL.SERVER_URL).append(
				"/toObtain/message.c");
		// Logs the full request URL at debug level.
		LogUtils.d(sBuffer.toString());
		request = new RequestVo(sBuffer.toString(), context,
				ParamsMapsUtils.getMessageCenter(context),
				new MessageCenterParser());
		// The callback must exist before getDataForServer is handed it; since initDataCallBack is
		// protected, a subclass may override it to supply another.
		initDataCallBack();
		getDataForServer(request, callback);
	}

	/**
	 * 初始化回调函数
	 */
	protected void initDataCallBack() {
		callback = new MessageCenterCallback(this);
	}

	@Override
	public View initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_message_center, null);
		listView = (ListView) rootView.findViewById(R.id.lv_message_center);
		emptyText = (TextView) rootView
				.findViewById(R.id.tv_empty_message_center);
		return rootView;
	}
}
