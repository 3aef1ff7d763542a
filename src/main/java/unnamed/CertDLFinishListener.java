/*
 * Click listener that also calls finish on CertDL, so any view it is attached to closes that
 * screen.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrolix.beehive.pay.CertDL;

public class CertDLFinishListener implements OnClickListener {
	final CertDL owner;

	public CertDLFinishListener(CertDL owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.finish();
	}
}
