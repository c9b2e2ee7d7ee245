/*
 * Receives a color-list click for VignettActivity and stores the clicked index in its static
 * selectedColor field.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;

class ColorListClickListener
    implements com.b.a.a.a_2
{
    final VignettActivity owner;

    ColorListClickListener(VignettActivity activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int i, Integer allColors[])
    {
        // The index is stored before the loop because the loop reuses i as its counter and would
        // overwrite it.
        VignettActivity.selectedColor = i;
        if(allColors != null)
        {
            StringBuilder stringbuilder = null;
            int k = allColors.length;
            for(i = 0; i < k; i++)
            {
                Integer integer = allColors[i];
                if(integer != null)
                {
                    if(stringbuilder == null)
                        stringbuilder = new StringBuilder("Color List:");
                    stringbuilder.append((new StringBuilder("\r\n#")).append(Integer.toHexString(integer.intValue()).toUpperCase()).toString());
                }
            }

        }
    }
}
