// Stand-in for the dialog builder of the colour-picker widget library (package com.b.a.a), which
// no served package provides: an AlertDialog with a row of colour swatches; a tap selects a
// swatch and tells the g listener, OK tells the a_2 listener the selected colour.
package com.b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.b.a.g;

public class ColorPickerDialogBuilder {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private final AlertDialog.Builder builder;
    private final LinearLayout swatchRow;
    private g selectListener;
    private int selectedColor = COLORS[0];

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        swatchRow = new LinearLayout(context);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setTag(color);
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            swatch.setBackground(background);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedColor = (Integer) view.getTag();
                    markSelected();
                    selectListener.a(selectedColor);
                }
            });
            swatchRow.addView(swatch, new LinearLayout.LayoutParams(size, size, 1f));
        }
        markSelected();
        builder.setView(swatchRow);
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(g listener) {
        selectListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final a_2 listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }

    /**
     * Draws a thick grey frame round the selected swatch and a thin light one round the others.
     */
    private void markSelected() {
        for (int i = 0; i < swatchRow.getChildCount(); i++) {
            View swatch = swatchRow.getChildAt(i);
            GradientDrawable background = (GradientDrawable) swatch.getBackground();
            boolean selected = (Integer) swatch.getTag() == selectedColor;
            background.setStroke(selected ? 8 : 1, selected ? Color.GRAY : Color.LTGRAY);
            swatch.setSelected(selected);
        }
    }
}
