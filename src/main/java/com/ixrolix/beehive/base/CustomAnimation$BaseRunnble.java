package com.ixrolix.beehive.base;

import android.os.Message;

import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.utils.NetUtil;

import unnamed.AnimationMessageHandler;

public class CustomAnimation$BaseRunnble implements Runnable
{
  final CustomAnimation activity;
  private AnimationMessageHandler handler;
  private RequestVo vo;

  public CustomAnimation$BaseRunnble(CustomAnimation activity, AnimationMessageHandler handler, RequestVo requestVo)
  {
    this.activity = activity;
    this.handler = handler;
    this.vo = requestVo;
  }

  // what: 200 = data received, 1 = request failed, -1 = no network
  @Override
  public void run()
  {
    Message message = Message.obtain();
    try
    {
      // Uses the activity's application context, so the check does not depend on a field set
      // during a lifecycle callback.
      if (NetUtil.hasConnectedNetwork(this.activity.getApplicationContext()))
      {

        Object object;
        // Any type other than "get" is posted. A null type throws and is reported as 1.
        if (vo.getType().equals("get")) {
          object = NetUtil.get(this.vo);
        }
        else
        {
          object = NetUtil.post(this.vo);

        }
        if (object != null)
        {
          message.obj = object;
          message.what = 200;
        }
        else
        {
          message.what = 1;
        }
      }
      else
      {
        message.what = -1;
      }
		} catch (Exception e) {
			message.what = 1;
			e.printStackTrace();
		}
    this.handler.sendMessage(message);
  }
}
