/*
 * Checks that the agreement screen loads IxrolixURL.ARGEE in its WebView and that its next button
 * finishes the screen with RESULT_OK, the answer a caller that started it for result receives as
 * acceptance.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.utils.IxrolixURL;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgreementTest extends AppTest {

	@Test
	public void showsTheAgreementAndNextAccepts() {
		AgreementActivity agreement = Robolectric.setupActivity(AgreementActivity.class);
		assertEquals(IxrolixURL.ARGEE, shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());
		agreement.findViewById(R.id.btn_next).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
		assertTrue(agreement.isFinishing());
	}
}
