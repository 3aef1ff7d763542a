/*
 * Scheduled by RentCarAckCallBack after an unfinished answer; it calls rentCarAck on that
 * callback's activity again.
 */
package unnamed;

class RentAckRetryRunnable implements Runnable
{
	RentAckRetryRunnable(RentCarAckCallBack ack)
	{
		owner = ack;
	}

	@Override
	public void run()
	{
		owner.activity.rentCarAck();
	}

	final RentCarAckCallBack owner;
}
