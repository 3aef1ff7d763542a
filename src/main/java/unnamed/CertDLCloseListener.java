/*
 * Click listener that closes the CertDL screen by calling finish on it, whatever view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrolix.beehive.pay.CertDL;

public class CertDLCloseListener implements OnClickListener {
	final CertDL owner;

	public CertDLCloseListener(CertDL owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.finish();
	}
}
