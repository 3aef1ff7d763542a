/*
 * Click listener that closes the CertCD screen by calling finish on it, whatever view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrolix.beehive.pay.CertCD;

public class CertCDCloseListener implements OnClickListener {
	final CertCD owner;

	public CertCDCloseListener(CertCD owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.finish();
	}
}
