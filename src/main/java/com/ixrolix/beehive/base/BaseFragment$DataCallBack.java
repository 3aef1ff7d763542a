package com.ixrolix.beehive.base;

/**
 * Implemented by callers of getDataForServer to receive the response object.
 */
public abstract interface BaseFragment$DataCallBack<T>
{
  public abstract void processData(T data);
}
