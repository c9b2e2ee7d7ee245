// Stand-in for the colour-selected listener of the colour-picker widget library (shortened name
// com.b.a.g), which no served package provides: told each colour the user taps in the picker.
package com.b.a;

public interface g {

    void a(int color);
}
