/*
 * Supplies the terms screen: a fragment whose view is the terms layout, inflated fresh each time
 * the framework asks for it.
 */
package com.ibm.de.zvsequickreference;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Terms screen fragment: the terms and conditions text.
 */
public class TermsActivity extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment manager, which adds it to the
		// container itself.
		return inflater.inflate(R.layout.terms_layout, container, false);
	}
}
