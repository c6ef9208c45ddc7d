/*
 * Hosts the main screen: a navigation drawer whose entries swap fragments into content_frame. On
 * start it checks the network and creates the shared model only when connected; without a
 * connection it shows a notice, and the drawer still works. Home, communities and terms open at
 * once. News, events, webcasts and documentation go through ProgressTask, which waits in the
 * background until the model's state reaches that section and then hands the loaded list to the
 * matching fragment.
 */
package com.ibm.de.zvsequickreference;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class zVSEQuickReferenceActivity extends Activity {
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mTitle;
	private CharSequence mDrawerTitle;
	private boolean isConnected = false;
	/**
	 * This is static, so other classes reach the model through the class. When there is no
	 * connection, onCreate leaves it untouched, so it stays null on a first start and selectItem
	 * skips the loading sections.
	 */
	public static zVSEQuickReferenceModel model = null;

	/**
	 * Menu labels, where the array index is the menu position; setTitle and the drawer listener
	 * read entries 0 and 6, so the array needs at least seven entries.
	 */
	private String mItemsTitle[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickreference_activity);	
		isConnected = haveNetworkConnection();
		if(isConnected == true){
			model = new zVSEQuickReferenceModel();
			// This runs after the constructor has started the load and sets the shared state to
			// STATE_STARTED (0).
			model.setState(zVSEQuickReferenceModel.STATE_STARTED);
			_initSideMenu(savedInstanceState);
		}else{
			informNoConnection();
			_initSideMenu(savedInstanceState);
		}
	}

	/**
	 * Returns true when an active network is connected or still connecting, and false when the
	 * ConnectivityManager is missing or no network is active.
	 */
	private boolean haveNetworkConnection(){
		boolean haveConnection = false;
		ConnectivityManager cm =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm != null){
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
				haveConnection = true;
			}else{
				haveConnection = false;
			}
		}	
		return haveConnection;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void _initSideMenu(Bundle savedInstanceState) {
		// Both titles start as the activity title; mDrawerTitle stays fixed and is shown while the
		// drawer is open and for the home entry.
		mTitle = mDrawerTitle = getTitle();

		mItemsTitle = getResources().getStringArray(R.array.side_navigation_menu);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		ArrayList <SidePanelItemView> mItemsList = new ArrayList <SidePanelItemView>
							(mItemsTitle.length);
		// id is the menu position of item and picks its icon; positions match the model's ID_
		// constants, so entry 3, for example, gets the webcast icon.
		int id = 0;
		for(String item: mItemsTitle){
			// The default icon stays in place for indices 7, 8 and any beyond the listed cases.
			Drawable res = getResources().getDrawable(R.drawable.ic_communities);
			switch(id){
			case zVSEQuickReferenceModel.ID_MAIN:
				res = getResources().getDrawable(R.drawable.ic_home);
				break;
			case zVSEQuickReferenceModel.ID_NEWS:
				res = getResources().getDrawable(R.drawable.ic_news);
				break;
			case zVSEQuickReferenceModel.ID_EVENTS:		
				res = getResources().getDrawable(R.drawable.ic_events);
				break;	
			case zVSEQuickReferenceModel.ID_COMPLETED_LVC:
				res = getResources().getDrawable(R.drawable.ic_webcast);
				break;	
			case zVSEQuickReferenceModel.ID_DOCUMENTATION:		
				res = getResources().getDrawable(R.drawable.ic_docs);
				break;	
			case zVSEQuickReferenceModel.ID_COMMUNITIES:
				res = getResources().getDrawable(R.drawable.ic_communities);
				break;	
			case 6:
				res = getResources().getDrawable(R.drawable.ic_terms);
				break;	
			case 7:
				break;	
			case 8:
				break;	
			}
			mItemsList.add(new SidePanelItemView( item,res ));
			id++;
		}

		SidePanelViewArrayAdapter sidePanelAdapter = 
				new SidePanelViewArrayAdapter( this, 
						R.layout.ns_menu_row_counter, mItemsList );


		mDrawerList.setAdapter(sidePanelAdapter);
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
			
		// The toggle ties the action bar home button to the drawer and changes the title when the
		// drawer opens or closes.
		mDrawerToggle = new ActionBarDrawerToggle(
				this, mDrawerLayout, R.drawable.ic_drawer, 
				R.string.drawer_open, 
				R.string.drawer_close){
			@Override
			public void onDrawerClosed(View view) {
				// This compares references, which matches because setTitle stores the exact array
				// element that selectItem passes; home shows the activity title, and entry 6 shows
				// a fixed text.
				if(mTitle == mItemsTitle[0]){
					getActionBar().setTitle(mDrawerTitle);
				}else if(mTitle == mItemsTitle[6]){
					getActionBar().setTitle("Terms & Conditions");
				}else{
					getActionBar().setTitle(mTitle);
				}
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
			}
		};
		
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Only a fresh start opens home; after a restore, the fragment manager brings back the
		// earlier fragments.
		if(savedInstanceState == null){
			selectItem(0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the home button so that they open or close the drawer.
		if(mDrawerToggle.onOptionsItemSelected(item)){
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
		
	}
	
	/**
	 * Shows the screen for a menu position. Home, communities and terms are replaced directly. The
	 * four loading sections start a ProgressTask that swaps in the fragment later, and they do
	 * nothing when there is no model. The lines after the switch run for every position, including
	 * 7 and 8, which have no case.
	 */
	private void selectItem(int position){
		Bundle args = new Bundle();
		FragmentManager fragmentManager = getFragmentManager();
		

		switch(position){
		case zVSEQuickReferenceModel.ID_MAIN:
			HomeActivity homeFragment = new HomeActivity();
			homeFragment.setArguments(args);
			FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
			// Each replace goes on the back stack, so Back returns to the previous section.
			homeTransaction.replace(R.id.content_frame, homeFragment)
			.addToBackStack("home").commit();
			break;
		case zVSEQuickReferenceModel.ID_NEWS:
			if(model != null){
				new ProgressTask(zVSEQuickReferenceActivity.this, zVSEQuickReferenceModel.ID_NEWS)
				.execute();
			}	
			break;
		case zVSEQuickReferenceModel.ID_EVENTS:
			Log.v("TEST", "Call events");
			if(model != null){
				new ProgressTask( zVSEQuickReferenceActivity.this, zVSEQuickReferenceModel.ID_EVENTS)
					.execute(); 
			}
			break;
		case zVSEQuickReferenceModel.ID_COMPLETED_LVC:
			Log.v("TEST", "Call webcast");
			if(model != null){
				new ProgressTask(zVSEQuickReferenceActivity.this, zVSEQuickReferenceModel.ID_COMPLETED_LVC)
					.execute();			
			}
			break;
		case zVSEQuickReferenceModel.ID_DOCUMENTATION:
			Log.v("TEST", "Call docs");
			if(model != null){
				new ProgressTask( zVSEQuickReferenceActivity.this, zVSEQuickReferenceModel.ID_DOCUMENTATION)
					.execute();
			}
			break;
		case zVSEQuickReferenceModel.ID_COMMUNITIES:
			CommunitiesActivity communitiesListFragment = new CommunitiesActivity();
			communitiesListFragment.setArguments(args);
			FragmentTransaction communitiesTransaction = fragmentManager.beginTransaction();
			communitiesTransaction.replace(R.id.content_frame, communitiesListFragment)
			.addToBackStack("communities").commit();
			break;
		case 6:
			// the terms entry sits at position 6 of the side menu
			TermsActivity termsFragment = new TermsActivity();
			termsFragment.setArguments(args);
			FragmentTransaction termsTransaction = fragmentManager.beginTransaction();
			termsTransaction.replace(R.id.content_frame, termsFragment)
			.addToBackStack("terms").commit();
			break;
		}

		// These lines run right away, so the title and the checked entry change before a
		// ProgressTask has loaded its section.
		mDrawerList.setItemChecked(position, true);
		setTitle(mItemsTitle[position]);
		mDrawerLayout.closeDrawer(mDrawerList);
	}
	
	/**
	 * onPostExecute shows this when the model has no list for the chosen section.
	 */
	private void informNoResult(){
		new AlertDialog.Builder(this)
		.setIcon(getResources().getDrawable(R.drawable.ic_about))
		.setTitle(getResources().getString(R.string.no_data))
		.setNeutralButton(android.R.string.yes, null)
		.show();
	}
	
	/**
	 * The button's listener does nothing, so pressing it only closes the dialog and the drawer
	 * stays usable offline.
	 */
	private void informNoConnection(){
		new AlertDialog.Builder(this)
		.setIcon(getResources().getDrawable(R.drawable.ic_about))
		.setTitle(getResources().getString(R.string.no_connection))
		.setMessage(getResources().getString(R.string.no_connection_message))
		.setNeutralButton(android.R.string.yes, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		})
		.show();
	}

	@Override 
	public void setTitle(CharSequence title){
		mTitle = title;
		if(mTitle == mItemsTitle[0]){
			getActionBar().setTitle(mDrawerTitle);
		}else if(mTitle == mItemsTitle[6]){
			getActionBar().setTitle("Terms & Conditions");
		}else{
			getActionBar().setTitle(mTitle);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after onCreate brings the drawer indicator in line with the drawer's restored
		// open or closed state.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	
	/**
	 * Waits off the main thread for one section's data and then shows it. The dialog is created in
	 * the constructor, shown in onPreExecute and dismissed in onPostExecute, which also reads the
	 * model and replaces the fragment on the main thread.
	 */
	private class ProgressTask extends AsyncTask <String, Void, Void>{
		private ProgressDialog dialog;
		private Context context;
		/**
		 * One of the model's ID_ constants; it picks both the state to wait for and the fragment
		 * to show.
		 */
		int id;
		
		public ProgressTask(zVSEQuickReferenceActivity activity, int id){
			context = activity;
			this.id = id;
			dialog = new ProgressDialog(context);
		}
		
 		protected void onPreExecute(){
			dialog.setMessage("Please wait");
			dialog.setTitle("Getting information");
			// Touching outside cancels only the dialog; with no cancel listener set, the task
			// keeps waiting and still opens the section when done.
			dialog.setCanceledOnTouchOutside(true); 
			dialog.setOnCancelListener(null);
			dialog.show(); 
		}
		
		@Override
		protected Void doInBackground(String... params) {
			try {
				Log.v("TEST", "Going to sleep");
				switch(id){
				case zVSEQuickReferenceModel.ID_NEWS:
					// The state constants are ordered, so "less than" means the section is not
					// loaded yet. It waits in 3000 ms pauses until the state is reached.
					while(model.getState() < zVSEQuickReferenceModel.STATE_GOT_NEWS){
						Log.v("Model", "News: model.getContent");
						Thread.sleep(3000);
					}
					break;				
				case zVSEQuickReferenceModel.ID_EVENTS:
					while(model.getState() < zVSEQuickReferenceModel.STATE_GOT_EVENTS){
						Log.v("TEST", "Events: model.getContent");
						Thread.sleep(3000);
					}
					break;
				case zVSEQuickReferenceModel.ID_COMPLETED_LVC:
					while(model.getState() < zVSEQuickReferenceModel.STATE_GOT_EDUCATION){
						Log.v("TEST", "LVC: model.getContent");
						Thread.sleep(3000);
					}
					break;
				case zVSEQuickReferenceModel.ID_DOCUMENTATION:
					while(model.getState() < zVSEQuickReferenceModel.STATE_GOT_DOCUMENTS){
						Log.v("TEST", "Docs: model.getContent");
						Thread.sleep(3000);
					}
					break;				
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			Log.v("TEST", "Cancel ProgressDialog");
		}

		@Override
		protected void onPostExecute(Void result){
			Log.v("TEST", "This is executed after 10 seconds");
			ArrayList content = null;
			Bundle args = new Bundle();

			// The user may already have dismissed the dialog by touching outside it.
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			
			if(model != null){
				content = model.getContent(id);
			}
			
			// The value is null when there is no model or when the model holds no list for this
			// id.
			if(content == null){
				informNoResult();
			}else{
				
				// The list is stored under the key content; the Bundle needs each element to be
				// Parcelable, which the item classes here are.
				args.putParcelableArrayList("content", content);
				FragmentManager fragmentManager = getFragmentManager();

				switch(id){
				case zVSEQuickReferenceModel.ID_NEWS:
					NewsActivity newsListFragment = new NewsActivity();
					newsListFragment.setArguments(args);
					FragmentTransaction newsTransaction = fragmentManager.beginTransaction();
					newsTransaction.replace(R.id.content_frame, newsListFragment)
					.addToBackStack("news").commit();
					break;				
				case zVSEQuickReferenceModel.ID_EVENTS:
					EventActivity eventListFragment = new EventActivity();
					eventListFragment.setArguments(args);
					FragmentTransaction eventTransaction = fragmentManager.beginTransaction();
					eventTransaction.replace(R.id.content_frame, eventListFragment)
					.addToBackStack("events").commit();
					break;
				case zVSEQuickReferenceModel.ID_COMPLETED_LVC:
					WebcastActivity lvcListFragment = new WebcastActivity();
					lvcListFragment.setArguments(args);
					FragmentTransaction lvcTransaction = fragmentManager.beginTransaction();
					lvcTransaction.replace(R.id.content_frame, lvcListFragment)
					.addToBackStack("lvc").commit();
					break;
				case zVSEQuickReferenceModel.ID_DOCUMENTATION:
					DocumentationActivity docsListFragment = new DocumentationActivity();
					docsListFragment.setArguments(args);
					FragmentTransaction docsTransaction = fragmentManager.beginTransaction();
					docsTransaction.replace(R.id.content_frame, docsListFragment)
					.addToBackStack("lvc").commit();
					break;				
				}
			}
		}			
	}
}
