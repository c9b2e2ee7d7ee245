/*
 * Handles a click on a shape button. The clicked position picks a fresh collage fragment and a
 * mode string, both stored in ShapeAdapter's static fields. The host is then told a value was
 * selected, and that fragment replaces whatever is in the display container. Other code, such as
 * TextureClickListener, reads ShapeAdapter.currentFragment later, so these statics act as state
 * shared across screens.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.view.View;

///////////////////////
// MIRRORS BUTTONS     //
//FRAGMENT LISTENER //     
///////////////////////

@SuppressLint("NewApi")
//DEFINE EFFECT SWITCH CLICK BEHAVIOR
class FragmentSwitchClickListener implements View.OnClickListener {
	// DEFINE PARENT CLASS
	final ShapeAdapter adapter;
	
	// GIVEN PARENT
	FragmentSwitchClickListener(ShapeAdapter shapeAdapter) { adapter = shapeAdapter; }

	// BUTTON CLICK BEHAVIOR - GET THE CLICKED ITEM'S POSITION
	@Override
	public void onClick(View v) {
		// The tag must be the EffectViewHolder set at bind time; getPosition() gives the clicked position,
		// which the chain below maps to a mode one higher (position 0 gives mode "1").
		int position = ((EffectViewHolder) v.getTag()).getPosition();
		
		// SET A NEW STATIC FRAGMENT WITH THE MATCHING MODE AND EDITOR TYPE
		if(position == 0)
		{
			// Even positions always get a new MirrorCollage1ShapeFragment, and odd positions a new
			// MirrorCollage2ShapeFragment. Each click builds a new instance, so no fragment state
			// carries over from a previous pick.
			ShapeAdapter.currentFragment=new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="1";
		}
		else if(position == 1)
		{
			// Position 1 shows the pattern: the second fragment type with mode "2". The mode
			// string is always the position plus one, written out in decimal.
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="2";
		}
		else if(position == 2)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="3";
		}
		else if(position == 3)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="4";
		}
		else if(position == 4)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="5";
		}
		else if(position == 5)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="6";
		}
		else if(position == 6)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="7";
		}
		else if(position == 7)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="8";
		}
		else if(position == 8)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="9";
		}
		else if(position == 9)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="10";
		}
		
		else if(position == 10)
		{
			// From here on the chain keeps the same alternation, for example position 10 gives a
			// Collage1 fragment with mode "11" and position 11 gives a Collage2 fragment with mode
			// "12".
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="11";
		}
		else if(position == 11)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="12";
		}
		else if(position == 12)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="13";
		}
		else if(position == 13)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="14";
		}
		else if(position == 14)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="15";
		}
		else if(position == 15)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="16";
		}
		else if(position == 16)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="17";
		}
		else if(position == 17)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="18";
		}
		else if(position == 18)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="19";
		}
		else if(position == 19)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="20";
		}
		
		else if(position == 20)
		{
			// Positions 20 to 29 follow the same rule, for example position 25 gives a Collage2
			// fragment and mode "26".
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="21";
		}
		else if(position == 21)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="22";
		}
		else if(position == 22)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="23";
		}
		else if(position == 23)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="24";
		}
		else if(position == 24)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="25";
		}
		else if(position == 25)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="26";
		}
		else if(position == 26)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="27";
		}
		else if(position == 27)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="28";
		}
		else if(position == 28)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="29";
		}
		else if(position == 29)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="30";
		}
		
		else if(position == 30)
		{
			// Positions 30 to 39 follow the same rule, for example position 30 gives a Collage1
			// fragment and mode "31".
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="31";
		}
		else if(position == 31)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="32";
		}
		else if(position == 32)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="33";
		}
		else if(position == 33)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="34";
		}
		else if(position == 34)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="35";
		}
		else if(position == 35)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="36";
		}
		else if(position == 36)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="37";
		}
		else if(position == 37)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="38";
		}
		else if(position == 38)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="39";
		}
		else if(position == 39)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="40";
		}
		
		else if(position == 40)
		{
			// Positions 40 to 49 follow the same rule, for example position 47 gives a Collage2
			// fragment and mode "48".
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="41";
		}
		else if(position == 41)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="42";
		}
		else if(position == 42)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="43";
		}
		else if(position == 43)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="44";
		}
		else if(position == 44)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="45";
		}
		else if(position == 45)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="46";
		}
		else if(position == 46)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="47";
		}
		else if(position == 47)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="48";
		}
		else if(position == 48)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="49";
		}
		else if(position == 49)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="50";
		}
		
		else if(position == 50)
		{
			// Positions 50 to 55 follow the same rule, for example position 50 gives a Collage1
			// fragment and mode "51".
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="51";
		}
		else if(position == 51)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="52";
		}
		else if(position == 52)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="53";
		}
		else if(position == 53)
		{
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="54";
		}
		else if(position == 54)
		{
			ShapeAdapter.currentFragment = new MirrorCollage1ShapeFragment();
			ShapeAdapter.currentMode="55";
		}
		else if(position == 55)
		{
			// Position 55 is the last branch. Any position outside 0 to 55 matches nothing, so
			// currentFragment and currentMode keep their previous values and that earlier fragment
			// is placed in the container again.
			ShapeAdapter.currentFragment = new MirrorCollage2ShapeFragment();
			ShapeAdapter.currentMode="56";
		}
		
		// TELL THE ADAPTER TO DISPLAY THE SELECTED FRAGMENT
		((ValueSelectListener) adapter.host).onValueSelected(1);
		
        // adapter.host must implement ValueSelectListener, or the cast in the previous statement
        // throws before this transaction starts. onValueSelected(1) runs before the fragment swap.
        FragmentTransaction transaction = adapter.host.getFragmentManager().beginTransaction();
        // replace removes any fragment currently in the displayF_Fragment container and puts the
        // newly chosen one there.
        transaction.replace(R.id.displayF_Fragment, ShapeAdapter.currentFragment);
        // commit schedules the transaction, so the new fragment is attached later on the main
        // thread, not during this call.
        transaction.commit();
	}

}
