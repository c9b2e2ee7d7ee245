/*
 * Turns a URI into a bitmap whose longer side is at most 800 pixels, rotated by the angle
 * ExifHelper.readRotation reports. getBitmapFromUri first resolves a file path through the content
 * resolver. decodeSampledBitmap then decodes in two passes: a bounds-only read picks a
 * whole-number sample size, and a matrix scales the rest of the way and adds the rotation. If that
 * decode throws, the image is loaded through MediaStore instead.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.IOException;

public class BitmapLoader {

	public static Bitmap getBitmapFromUri(Uri uri, Context context) throws IOException {
		Bitmap bitmap = null;
		String filePath = getFilePath(uri, context);
		try {
			bitmap = decodeSampledBitmap(filePath, 800);
		} catch (Exception e) {
			e.printStackTrace();
        	// In the fallback, the resolved path is parsed back into a Uri and MediaStore returns
        	// the image without the 800-pixel downscaling.
        	bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(filePath));
		}
        return bitmap;
    }

	public static Bitmap decodeSampledBitmap(String path, int minSideLength) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
		scaledOptions.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, minSideLength);
		Bitmap decodedBitmap = BitmapFactory.decodeFile(path, scaledOptions);

		Matrix matrix = new Matrix();
		// Sampling divides only by whole numbers, so the result can still be too large. For
		// example, 2000x1500 samples by 2 to 1000x750, then the matrix scales it by 0.8 to
		// 800x600.
		if(decodedBitmap.getWidth() > minSideLength || decodedBitmap.getHeight() > minSideLength) {
			BitmapFactory.Options fittedOptions = computeScaledOptions(decodedBitmap.getWidth(), decodedBitmap.getHeight(), minSideLength);
			matrix.postScale(((float)fittedOptions.outWidth) / ((float) decodedBitmap.getWidth()), ((float)fittedOptions.outHeight) / ((float) decodedBitmap.getHeight()));
		}
		
		// SDK is a string field and is parsed here; the EXIF rotation is applied only above API
		// level 4 (DONUT).
		if(Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.DONUT) {
			int exifOrientation = ExifHelper.readRotation(path);
			if (exifOrientation != 0) {
				matrix.postRotate(exifOrientation);
			}
		}
		
		decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);

		return decodedBitmap;
	}
	
	static private BitmapFactory.Options computeScaledOptions(int specimenWidth, int specimenHeight, int canvasSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        float scale;
        // The scale fits the longer side to canvasSize, and a square uses its width. Adding 0.5
        // rounds to the nearest pixel: 1000x750 at scale 0.8 gives 800x600.
        if(specimenWidth > specimenHeight) scale = ((float)canvasSize) / specimenWidth; 
        else if(specimenHeight > specimenWidth) scale = ((float)canvasSize) / specimenHeight; 
        else scale = ((float)canvasSize) / specimenWidth;
        options.outWidth = (int)(specimenWidth * scale + .5f);
        options.outHeight = (int)(specimenHeight * scale + .5f);
        return options;
    }

	private static int calculateSampleSize(int width, int height, int minSideLength) {
		int longerSide = Math.max(width, height);
		// The result is the largest i with i * minSideLength <= longerSide, and at least 1. With
		// 800, a longer side of 1700 gives 2, and 500 gives 0, which is raised to 1.
		int sampleSize = Integer.MAX_VALUE;

		for (int i = 1; i < Integer.MAX_VALUE; i++) {
			if (i * minSideLength > longerSide) {
				sampleSize = i - 1;
				break;
			}
		}

		sampleSize = sampleSize > 0 ? sampleSize : 1;

		return sampleSize;
	}

    public static String getFilePath(Uri contentUri, Context context) {
        String filePath;
        // The query asks for every column (null projection), so the DATA column has to be found by
        // name below.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if(cursor == null) filePath = contentUri.getPath();
        else {
        	// A provider with no row or no file path column gives the URI's path, as no cursor does.
        	int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        	filePath = cursor.moveToFirst() && dataColumn >= 0 ? cursor.getString(dataColumn)
        			: contentUri.getPath();
        	cursor.close();
        }
        return filePath;
    }
}
