package com.ibm.de.zvsequickreference;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home screen fragment: the sign image and the introduction text.
 */
public class HomeActivity extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false lets the fragment manager attach the view to the container; attaching here
		// as well would add it twice.
		return inflater.inflate(R.layout.main_layout, container, false);
	}
}
