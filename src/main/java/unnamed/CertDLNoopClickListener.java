/*
 * Click listener for CertDL whose onClick ignores the click, so the view it is set on does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrolix.beehive.pay.CertDL;

public class CertDLNoopClickListener implements OnClickListener {
	final CertDL owner;

	public CertDLNoopClickListener(CertDL owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
	}
}
