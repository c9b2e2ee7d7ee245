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
	final EditorHolderB holder;
	
	// GIVEN PARENT
	FragmentSwitchClickListener(EditorHolderB fragmentHolder) { holder = fragmentHolder; }

	// BUTTON CLICK BEHAVIOR - GET THE CLICKED ITEM'S POSITION
	@Override
	public void onClick(View v) {
		// The tag must be the EffectViewHolder set at bind time; getPosition() gives the clicked position,
		// which the chain below maps to a mode one higher (position 0 gives mode "1").
		int c = ((EffectViewHolder) v.getTag()).getPosition();
		
		// SET A NEW STATIC FRAGMENT WITH THE MATCHING MODE AND EDITOR TYPE
		if(c == 0)
		{
			// A fresh fragment is built on every click, so no state from a previous mirror carries
			// over.
			EditorHolderB.currentFragment=new MirrorCollageOneFragment();
			EditorHolderB.currentMode="1";
		}
		else if(c == 1)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="2";
		}
		else if(c == 2)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="3";
		}
		else if(c == 3)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="4";
		}
		else if(c == 4)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="5";
		}
		else if(c == 5)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="6";
		}
		else if(c == 6)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="7";
		}
		else if(c == 7)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="8";
		}
		else if(c == 8)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="9";
		}
		else if(c == 9)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="10";
		}
		
		else if(c == 10)
		{
			// Positions 10 to 55 continue the same pattern: fragment by parity, mode equal to
			// position plus one.
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="11";
		}
		else if(c == 11)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="12";
		}
		else if(c == 12)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="13";
		}
		else if(c == 13)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="14";
		}
		else if(c == 14)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="15";
		}
		else if(c == 15)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="16";
		}
		else if(c == 16)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="17";
		}
		else if(c == 17)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="18";
		}
		else if(c == 18)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="19";
		}
		else if(c == 19)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="20";
		}
		
		else if(c == 20)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="21";
		}
		else if(c == 21)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="22";
		}
		else if(c == 22)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="23";
		}
		else if(c == 23)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="24";
		}
		else if(c == 24)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="25";
		}
		else if(c == 25)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="26";
		}
		else if(c == 26)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="27";
		}
		else if(c == 27)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="28";
		}
		else if(c == 28)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="29";
		}
		else if(c == 29)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="30";
		}
		
		else if(c == 30)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="31";
		}
		else if(c == 31)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="32";
		}
		else if(c == 32)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="33";
		}
		else if(c == 33)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="34";
		}
		else if(c == 34)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="35";
		}
		else if(c == 35)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="36";
		}
		else if(c == 36)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="37";
		}
		else if(c == 37)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="38";
		}
		else if(c == 38)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="39";
		}
		else if(c == 39)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="40";
		}
		
		else if(c == 40)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="41";
		}
		else if(c == 41)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="42";
		}
		else if(c == 42)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="43";
		}
		else if(c == 43)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="44";
		}
		else if(c == 44)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="45";
		}
		else if(c == 45)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="46";
		}
		else if(c == 46)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="47";
		}
		else if(c == 47)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="48";
		}
		else if(c == 48)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="49";
		}
		else if(c == 49)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="50";
		}
		
		else if(c == 50)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="51";
		}
		else if(c == 51)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="52";
		}
		else if(c == 52)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="53";
		}
		else if(c == 53)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			EditorHolderB.currentMode="54";
		}
		else if(c == 54)
		{
			EditorHolderB.currentFragment = new MirrorCollageOneFragment();
			EditorHolderB.currentMode="55";
		}
		else if(c == 55)
		{
			EditorHolderB.currentFragment = new MirrorCollageTwoFragment();
			// Position 55 is the last handled; any higher position leaves currentFragment and
			// currentMode as they were, so the transaction below re-shows the previous fragment.
			EditorHolderB.currentMode="56";
		}
		
		// TELL THE HOLDER TO DISPLAY THE SELECTED FRAGMENT
		((ValueSelectListener) holder.host).onValueSelected(1);
		
        // Replace rather than add, so only one mirror fragment sits in the display container at a
        // time.
        FragmentTransaction t = holder.host.getFragmentManager().beginTransaction();
        t.replace(R.id.displayF_Fragment, EditorHolderB.currentFragment);
        t.commit();
	}

}
