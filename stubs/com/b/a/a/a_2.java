// Stand-in for the positive-button listener of the colour-picker widget library (shortened name
// com.b.a.a.a_2), which no served package provides: told the selected colour when OK is pressed.
package com.b.a.a;

import android.content.DialogInterface;

public interface a_2 {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
