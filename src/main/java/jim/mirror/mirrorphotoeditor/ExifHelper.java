/*
 * Reads the orientation tag from an image file's EXIF data and turns it into a rotation of 0, 90,
 * 180 or 270 degrees.
 */
package jim.mirror.mirrorphotoeditor;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifHelper {
	
    /**
     * A missing tag, the normal or flipped orientations, and any failure, such as an unreadable
     * file or a non-numeric tag, all give 0.
     */
    public static int readRotation(String picturePath) {
        int rotate = 0;
        try {		
        	ExifInterface ei = new ExifInterface(picturePath);
        	String exifOrientation = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
        	 // An absent or empty tag skips parsing, so Integer.parseInt only sees a non-empty
        	 // string.
        	 if(!TextUtils.isEmpty(exifOrientation)) {
                 int orientation = Integer.parseInt(exifOrientation);
                 switch(orientation) {
                     case ExifInterface.ORIENTATION_ROTATE_90:
                         rotate = 90;
                         break;
                     case ExifInterface.ORIENTATION_ROTATE_180:
                         rotate = 180;
                         break;
                     case ExifInterface.ORIENTATION_ROTATE_270:
                         rotate = 270;
                         break;
                 }
             }
        } catch (Exception e) {}
        return rotate;
    }
    
}
