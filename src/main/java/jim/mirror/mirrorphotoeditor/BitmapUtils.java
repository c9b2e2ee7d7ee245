/*
 * Static bitmap helpers: rotate an image, join two side by side, capture a view by drawing it onto
 * a new ARGB_8888 bitmap, tint one image with another, load a bundled font, and save a JPEG to
 * external storage. saveBitmap stores its activity in a static field. registerInGallery uses that
 * field to add the saved file to MediaStore, so it depends on saveBitmap having run first.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import jim.libs.android.views.maskableframelayout.ImageViewVignette;

public class BitmapUtils {

	/**
	 * Written only by saveBitmap and read only by registerInGallery.
	 */
	static Activity activity;
	
	/**
	 * Rotates with filtering through a matrix; createBitmap sizes the output to fit the rotated
	 * bounds, and null is returned if createBitmap throws.
	 */
	public static Bitmap rotateBitmap(Bitmap sourceBitmap, float angle) {
         Matrix matrix = new Matrix();
         matrix.postRotate(angle);
         Bitmap newBitmap = null;
         try {
        	 return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
         } catch(Exception e) {}
         return newBitmap;
	}
	
	public static Bitmap joinSideBySide(Bitmap bmp1, Bitmap bmp2)  
	{
	    // The result is as wide as both images together and as tall as the taller one. For
	    // example, 300x200 beside 400x500 gives 700x500, and the area below the shorter image
	    // stays transparent.
	    int width = bmp1.getWidth() + bmp2.getWidth();
	    int height = bmp1.getHeight() > bmp2.getHeight() ? bmp1.getHeight() : bmp2.getHeight();
	    Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bmOverlay);
	    canvas.drawBitmap(bmp1, 0, 0, null);
	    canvas.drawBitmap(bmp2, bmp1.getWidth(), 0, null);
	    return bmOverlay;
	}

	public static Bitmap captureLayout(FrameLayout imageView) {
		Bitmap bmp = null;
		try {
			// Captures at the view's current size, so the view must already be laid out, because a
			// zero width or height makes createBitmap throw. The finally block clears the drawing
			// cache either way.
			bmp = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			imageView.draw(canvas);
		} finally {
			imageView.destroyDrawingCache();
		}
		return bmp;
	}

	public static Bitmap captureVignette(ImageViewVignette imageView) {
		Bitmap bmp = null;
		try {
			// The same capture as captureLayout, applied to the vignette view.
			bmp = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			imageView.draw(canvas);
		} finally {
			imageView.destroyDrawingCache();
		}
		return bmp;
	}
	
    public static Typeface loadTypeface(Context context) {
	  Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ebrimabd.ttf");
	  return typeface;
	}
    
	public static String saveBitmap(Activity act, Bitmap bitmap) {
		activity = act;
		File myDir = new File(Environment.getExternalStorageDirectory().toString(), "/MirrorCollage");
		myDir.mkdirs();
		// The name comes from a timestamp with one-second resolution, so two saves in the same
		// second share a name, and the delete below makes the later one replace the earlier.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String fname = "Image-" + timeStamp + ".jpg";
		File file = new File(myDir, fname);
		if(file.exists()) file.delete();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Written as a JPEG at quality 100, which keeps no alpha channel.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// Gallery registration runs only after the write succeeds. On any exception the stack
			// trace is printed, and the path is still returned.
			registerInGallery(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file.getAbsolutePath();
	}

	public static void countChildren() {
		int childCount = MirrorActivity.touchLayout.getChildCount();
		for(int i = 0; i < childCount; i++) {
		}
	}
	
	private static void registerInGallery(File imageFile) {
		ContentValues values;
		ContentResolver resolver;
		try {
			values = new ContentValues();
			resolver = activity.getContentResolver();
			// Adds a MediaStore row pointing at the file path so the gallery can list it; any
			// exception is swallowed.
			values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (Exception e) {
	    }
    }
	
	public static Bitmap blendBitmaps(Bitmap bmp1, Bitmap bmp2) {
		// The output takes bmp1's size and config. bmp2 is stretched to that size and drawn on top
		// at alpha 50 of 255, about 20% opacity, so a 500x500 overlay on a 1000x800 photo becomes
		// 1000x800.
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
	    Canvas canvas = new Canvas(bmOverlay);
	    canvas.drawBitmap(bmp1, 0, 0, null);
	    Paint paint = new Paint();
	    paint.setAlpha(50);
	    canvas.drawBitmap(Bitmap.createScaledBitmap(bmp2, bmp1.getWidth(), bmp1.getHeight(), true), 0, 0, paint);
	    return bmOverlay;
	}
}
