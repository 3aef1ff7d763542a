/*
 * Closes the login screen one second after the thread is started.
 */
package unnamed;

import com.ixrolix.beehive.ui.LoginActivity;

public class DelayedFinishThread extends Thread {
	final LoginActivity activity;
	
	public DelayedFinishThread(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			DelayedFinishThread.sleep(1000);
			activity.finish();
		} catch (InterruptedException e) {
			// If the sleep is interrupted, finish is skipped and only the stack trace is printed.
			e.printStackTrace();
		}
	}
}
