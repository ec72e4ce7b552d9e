/*
 * Builds the settings screen as a five-row list of the values read from MainActivity.settings, and
 * opens a single-choice dialog when a row is tapped. populateList fills a MatrixCursor in a fixed
 * row order: cylinders, max RPM, max speed, speed unit, stroke type. SettingsItemClickListener
 * switches on that same order. Each show*Dialog method turns the stored value into an index in one
 * of the label arrays so that entry starts checked. It then gives this fragment to a choice
 * listener, which writes the new value back and calls populateList on rootView to redraw the list.
 */
package com.sollavo.carmeter;

import android.app.AlertDialog;
import android.app.Fragment;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/** A class which handles run-time modification of settings
 * Listens for clicks on preferences 
 * and shows appropriate dialogs 
 * for modifying max cylinders and redlines
 * */
public class SettingsFrag extends Fragment {
	
	/**
	 * Labels for the cylinder dialog. CylinderChoiceListener parses the chosen label back to an
	 * int, so every entry must stay a plain number.
	 */
	CharSequence[] cylinderCounts = new CharSequence[] {"1","2","3","4","5","6","7","8"};
	/**
	 * The order here must match the case-to-index mapping in showRpmDialog; for example, a stored
	 * redline of 10000 checks index 3.
	 */
	CharSequence[] rpmLabels = new CharSequence[] {" 2500 RPM"," 5000 RPM"," 8000 RPM",
	"10000 RPM","15000 RPM","18000 RPM"};
	/**
	 * showSpeedDialog maps stored maximums 100, 200, 300, 400 and 500 to indexes 0 to 4 of this
	 * array.
	 */
	CharSequence[] speedLimits = new CharSequence[] {"100","200","300","400","500"};
	/**
	 * Index 0 is the imperial unit and index 1 the metric one. These match the stored unit codes 0
	 * and 1 that populateList and UnitChoiceListener use as indexes.
	 */
	CharSequence[] speedUnits = new CharSequence[] {"Mph","Km/h"};
	/**
	 * Filled in onCreate, not at declaration, because it needs getResources(). Index 0 stands for
	 * stroke type 2 and index 1 for stroke type 4.
	 */
	CharSequence[] strokeTypes;
	
	/**
	 * Set in onCreateView. The choice listeners pass it back to populateList, so it must exist
	 * before any dialog choice is handled.
	 */
	View rootView;
	
    //Custom onCreate.
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The fragment instance is kept across configuration changes, so field values survive.
    	// onCreateView still runs again and replaces rootView.
    	setRetainInstance(true);
    	// getResources() needs the fragment to be attached to an activity. That holds in onCreate
    	// but not while field initializers run.
    	strokeTypes = new CharSequence[] {
    			getResources().getText(R.string.Two_Stroke_Type),
    			getResources().getText(R.string.Four_Stroke_Type)};
    }
    
    /**
     * (non-Javadoc)
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {   
    	// attachToRoot is false because the framework adds the returned view to container itself.
    	rootView = inflater.inflate(R.layout.settings_fragment, container,false);
    	populateList(rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    
    /**
     * Sets the maximum redline preference
     */
	protected void showRpmDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		android.support.v4.content.p.a();
		// Stays -1, which leaves no item checked, when the stored redline is not one of the six
		// listed values, for example 6000.
		int selected=-1;
		switch (MainActivity.settings.getMaxRpm()) {
			case 2500: {
				selected = 0;
				break;
			}
			case 5000: {
				selected = 1;
				break;
			}
			case 8000: {
				selected = 2;
				break;
			}
			case 10000: {
				selected = 3;
				break;
			}
			case 15000: {
				selected = 4;
				break;
			}
			case 18000: {
				selected = 5;
				break;
			}
		default:
			break;
		}
		b.setSingleChoiceItems(rpmLabels, selected, new RpmChoiceListener(this));
	    b.setNegativeButton(getResources().getText(R.string.Cancel),new RpmCancelListener(this));
	    AlertDialog dialog = b.create();
	    dialog.setTitle(getResources().getText(R.string.ChooseMaximumRPM));
	    dialog.show();
	}	
	
	/**
	 * Sets the maximum speed preference
	 */
	protected void showSpeedDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		android.support.v4.content.p.a();
		// Stored maximums 100 to 500 map to indexes 0 to 4 of speedLimits. Any other value leaves
		// selected at -1, so nothing is pre-checked.
		int selected=-1;
		switch (MainActivity.settings.getMaxSpeed()) {
		case 100: {
			selected = 0;
			break;
		}
		case 200: {
			selected = 1;
			break;
		}
		case 300: {
			selected = 2;
			break;
		}
		case 400: {
			selected = 3;
			break;
		}
		case 500: {
			selected = 4;
			break;
		}
		default:
			break;
		}
		b.setSingleChoiceItems(speedLimits, selected, new SpeedChoiceListener(this));
	    b.setNegativeButton(getResources().getText(R.string.Cancel),new SpeedCancelListener(this));
	    AlertDialog dialog = b.create();
	    dialog.setTitle(getResources().getText(R.string.ChooseMaximumSpeed));
	    dialog.show();
	}
	
	/**
	 * Sets the unit of measure for speeds
	 */
	protected void showUnitDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		android.support.v4.content.p.a();
		int selected=-1;
		// Stored unit 0 checks the first speedUnits label and 1 checks the second. Any other code
		// leaves the list unchecked.
		switch (MainActivity.settings.getSpeedUnit()) {
		case 0: {
			selected = 0;
			break;
		}
		case 1: {
			selected = 1;
			break;
		}
		default:
			break;
		}
		b.setSingleChoiceItems(speedUnits, selected, new UnitChoiceListener(this));
	    b.setNegativeButton(getResources().getText(R.string.Cancel),new UnitCancelListener(this));
	    AlertDialog dialog = b.create();
	    dialog.setTitle(getResources().getText(R.string.ChooseSpeedUnit));
	    dialog.show();
	}	
	
	/**
	 * Sets the engine stroke type
	 */
	protected void showStrokeDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		android.support.v4.content.p.a();
		int selected=-1;
		// Stroke type is stored as the number of strokes, 2 or 4, which maps to index 0 or 1 of
		// strokeTypes.
		switch (MainActivity.settings.getStrokeType()) {
		case 2: {
			selected = 0;
			break;
		}
		case 4: {
			selected = 1;
			break;
		}
		default:
			break;
		}
		b.setSingleChoiceItems(strokeTypes, selected, new StrokeChoiceListener(this));
	    b.setNegativeButton(getResources().getText(R.string.Cancel),new StrokeCancelListener(this));
	    AlertDialog dialog = b.create();
	    dialog.setTitle(getResources().getText(R.string.ChooseStrokeType));
	    dialog.show();
	}	
	
	/**
	 * One scratch array is reused for every cursor row and replaced on each populateList call.
	 */
	private String[] listRows;
	
	// Handles the user-modifiable options
	final void populateList(View rootView) {
		ListView listView = (ListView) rootView.findViewById(R.id.settingslist);
		listRows = new String[3];
		// SimpleCursorAdapter requires a column named _id. The name and info columns feed the two
		// text lines of each row.
		MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "name", "info" });
		
		// Row ids 0 to 4 follow the list order. That order is also the position
		// SettingsItemClickListener uses to pick a dialog.
		listRows[0] = "0";
		listRows[1] = (String) getResources().getText(R.string.Cylinders);
		android.support.v4.content.p.a();
		listRows[2] = Integer.toString(MainActivity.settings.getCylinders());
		cursor.addRow(listRows);
		
		listRows[0] = "1";
		listRows[1] = (String) getResources().getText(R.string.Maximum_RPM);
		android.support.v4.content.p.a();
		listRows[2] = Integer.toString(MainActivity.settings.getMaxRpm());
		cursor.addRow(listRows);
		
		listRows[0] = "2";
		listRows[1] = (String) getResources().getText(R.string.Maximum_Speed);
		android.support.v4.content.p.a();
		listRows[2] = Integer.toString(MainActivity.settings.getMaxSpeed());
		cursor.addRow(listRows);
		
		listRows[0] = "3";
		listRows[1] = (String) getResources().getText(R.string.Speed_Unit);
		android.support.v4.content.p.a();
		// The stored unit is used directly as an index, so it must be 0 or 1; for example, 1 shows
		// Km/h. Any other value throws ArrayIndexOutOfBoundsException.
		listRows[2] = (String) speedUnits[MainActivity.settings.getSpeedUnit()];
		cursor.addRow(listRows);
		
		listRows[0] = "4";
		listRows[1] = (String) getResources().getText(R.string.Stroke_Type);
		android.support.v4.content.p.a();
		// Stroke type 2 shows the first label; every other value, including 4, shows the second.
		listRows[2] = (String) strokeTypes[MainActivity.settings.getStrokeType()==2?0:1];
		cursor.addRow(listRows);
		
		// Maps the name column to the first text line and info to the second line of the
		// platform's two-line row layout.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(),
				android.R.layout.simple_list_item_2, cursor,
				new String[] { "name", "info" }, new int[] {android.R.id.text1, android.R.id.text2 });
		// Each rebuild after a choice installs a new cursor and adapter in place of the old ones.
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new SettingsItemClickListener(this));
	}
	
	/**
	 * Cylinder counts 1 to 8 map to indexes 0 to 7 of cylinderCounts, so 4 cylinders checks index
	 * 3. Any other count leaves nothing checked.
	 */
	protected void showCylinderDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		android.support.v4.content.p.a();
		int selected=-1;
		switch (MainActivity.settings.getCylinders()) {
		case 1: {
			selected = 0;
			break;
		}
		case 2: {
			selected = 1;
			break;
		}
		case 3: {
			selected = 2;
			break;
		}
		case 4: {
			selected = 3;
			break;
		}
		case 5: {
			selected = 4;
			break;
		}
		case 6: {
			selected = 5;
			break;
		}
		case 7: {
			selected = 6;
			break;
		}
		case 8: {
			selected = 7;
			break;
		}
		default:
			break;
		}
		b.setSingleChoiceItems(cylinderCounts, selected, new CylinderChoiceListener(this));
	    b.setNegativeButton(getResources().getText(R.string.Cancel),new CylinderCancelListener(this));
	    AlertDialog dialog = b.create();
	    dialog.setTitle(getResources().getText(R.string.ChooseCylindersNumber));
	    dialog.show();
	}
}
