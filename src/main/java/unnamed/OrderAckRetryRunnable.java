/*
 * Scheduled by OrderAckCallBack after a failed answer; it calls rentCarTerminateAck on that
 * callback's activity again.
 */
package unnamed;

class OrderAckRetryRunnable implements Runnable
{
	OrderAckRetryRunnable(OrderAckCallBack orderAck)
	{
		owner = orderAck;
	}

	@Override
	public void run()
	{
		owner.activity.rentCarTerminateAck();
	}

	final OrderAckCallBack owner;
}
