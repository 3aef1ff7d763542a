package com.ixrolix.beehive.base;

import android.os.Message;

import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.utils.NetUtil;

import unnamed.FragmentMessageHandler;

public class BaseFragment$BaseRunnble implements Runnable
{
  final BaseFragment fragment;
  private FragmentMessageHandler handler;
  private RequestVo vo;

  public BaseFragment$BaseRunnble(BaseFragment fragment, FragmentMessageHandler handler, RequestVo requestVo)
  {
    this.fragment = fragment;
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
      // Reads fragment.context, which is set only once onCreate has run.
      if (NetUtil.hasConnectedNetwork(this.fragment.context))
      {

        Object object;
        // Any type other than "get" is sent as a post. A null type throws and ends up as code 1.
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
