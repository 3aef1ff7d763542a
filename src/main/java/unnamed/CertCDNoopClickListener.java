/*
 * Click listener for CertCD whose onClick ignores the click, so the view it is set on does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrolix.beehive.pay.CertCD;

public class CertCDNoopClickListener implements OnClickListener {
	final CertCD owner;

	public CertCDNoopClickListener(CertCD owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
	}
}
