/*
 * Holds static editor settings (text color, font and sticker paths, default text, the edited
 * bitmap and the font names) that any class can read or change. It also offers a one-call
 * RenderScript blur.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NewApi")
public class EditorState {
	public static boolean useThreadPool = false;
	public static int textColor = Color.BLACK;
	public static String fontPath = "fontfile/0.ttf" ;
	public static String stickerPath ; 
	public static String defaultText = "Add Text";
	public static Bitmap editedBitmap;
	
	public static String[] fontNames = {
		"2","8","10","11","14","15","16","17",
		"20","21","22","27","38"
	};

	/**
	 * Arrays.asList returns a fixed-size list; copying it into an ArrayList lets entries be added
	 * or removed without touching fontNames.
	 */
	public static ArrayList fontList = new ArrayList(Arrays.asList(fontNames));
	
	
	
	/**
	 * Blurs into a new ARGB_8888 bitmap of the same size and leaves sentBitmap as it is.
	 */
	public static Bitmap blurBitmap(Context context, Bitmap sentBitmap, float radius) {

        Bitmap bitmap = Bitmap.createBitmap(sentBitmap.getWidth(), sentBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(context);

        Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
        Allocation output = Allocation.createFromBitmap(rs, bitmap);

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);

        // Set the blur radius
        script.setRadius(radius/4);

        // Start the ScriptIntrinisicBlur
        script.forEach(output);

        // Copy the output to the blurred bitmap
        output.copyTo(bitmap);

        // The context is released only after copyTo, because both allocations depend on it.
        rs.destroy();

        return bitmap;

    }
}
