/*
 * Builds a two-pane mirror collage from one shared photo. onCreateView inflates the layout, loads
 * OptionsActivity.photoBitmap into both touch panes, flips the right pane around the Y axis, links
 * the panes' zoom through a pair of listeners and picks the overlay drawable. onBitmapReady later
 * swaps a new bitmap into both panes, so it relies on onCreateView having assigned the view fields
 * first.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the same photo twice side by side, one copy flipped, under a shape overlay chosen from
 * ShapeAdapter.currentMode. The lint suppression covers calls such as setRotationY that lint flags as
 * newer than the minimum API level.
 */
@SuppressLint("NewApi")
public class MirrorCollage1ShapeFragment extends Fragment implements BitmapCallback {

    /**
     * Unflipped pane; its zoom changes reach rightImage through Collage1ShapeLeftZoomListener.
     */
    TouchImageViewState leftImage;
    /**
     * Pane shown mirrored by the rotationY toggle in onCreateView; its zoom changes reach
     * leftImage through Collage1ShapeRightZoomListener.
     */
    TouchImageViewState rightImage;

    /**
     * Overlay above the panes; it keeps its layout drawable when currentMode matches no branch.
     */
    ImageView shapeView;

    @Override
    public void onBitmapReady(Bitmap bitmap) {

        // Both panes get the same bitmap so the mirrored pair stays identical; both fields are
        // null until onCreateView runs, so this callback must come after it.
        leftImage.setImageBitmap(bitmap);
        rightImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mirror_collage1_shape, container, false);

        leftImage = (TouchImageViewState) view.findViewById(R.id.leftImage);
        rightImage = (TouchImageViewState) view.findViewById(R.id.rightImage);
        shapeView = (ImageView) view.findViewById(R.id.img_shape);

        // Both panes share one static bitmap, so whatever OptionsActivity holds at inflation time
        // is what appears.
        leftImage.setImageBitmap(OptionsActivity.photoBitmap);
        rightImage.setImageBitmap(OptionsActivity.photoBitmap);

        // Toggles rather than sets: a freshly inflated pane at rotation 0 becomes -180 and shows
        // mirrored, but a pane whose layout already gives -180 is turned back to 0.
        if (rightImage.getRotationY() == -180)
            rightImage.setRotationY(0);
        else
            rightImage.setRotationY(-180);

        // Each listener hands its pane to the other pane's setZoom, so pinching either side moves
        // both.
        leftImage.setOnTouchImageViewListener(new Collage1ShapeLeftZoomListener(this));
        rightImage.setOnTouchImageViewListener(new Collage1ShapeRightZoomListener(this));
        // Only odd mode strings match here, each odd n selecting mirror_3d_((n+1)/2): "1" gives 1,
        // "9" gives 5, "55" gives 28; even values change no overlay. currentMode must be non-null,
        // since equals is called on it.
        if (ShapeAdapter.currentMode.equals("1")) {
            shapeView.setImageResource(R.drawable.mirror_3d_1);

        } else if (ShapeAdapter.currentMode.equals("3")) {
            shapeView.setImageResource(R.drawable.mirror_3d_2);

        } else if (ShapeAdapter.currentMode.equals("5")) {
            shapeView.setImageResource(R.drawable.mirror_3d_3);

        } else if (ShapeAdapter.currentMode.equals("7")) {
            shapeView.setImageResource(R.drawable.mirror_3d_4);

        } else if (ShapeAdapter.currentMode.equals("9")) {
            shapeView.setImageResource(R.drawable.mirror_3d_5);

        } else if (ShapeAdapter.currentMode.equals("11")) {
            shapeView.setImageResource(R.drawable.mirror_3d_6);

        } else if (ShapeAdapter.currentMode.equals("13")) {
            shapeView.setImageResource(R.drawable.mirror_3d_7);

        } else if (ShapeAdapter.currentMode.equals("15")) {
            shapeView.setImageResource(R.drawable.mirror_3d_8);

        } else if (ShapeAdapter.currentMode.equals("17")) {
            shapeView.setImageResource(R.drawable.mirror_3d_9);

        } else if (ShapeAdapter.currentMode.equals("19")) {
            shapeView.setImageResource(R.drawable.mirror_3d_10);

        } else if (ShapeAdapter.currentMode.equals("21")) {
            shapeView.setImageResource(R.drawable.mirror_3d_11);

        } else if (ShapeAdapter.currentMode.equals("23")) {
            shapeView.setImageResource(R.drawable.mirror_3d_12);

        } else if (ShapeAdapter.currentMode.equals("25")) {
            shapeView.setImageResource(R.drawable.mirror_3d_13);

        } else if (ShapeAdapter.currentMode.equals("27")) {
            shapeView.setImageResource(R.drawable.mirror_3d_14);

        } else if (ShapeAdapter.currentMode.equals("29")) {
            shapeView.setImageResource(R.drawable.mirror_3d_15);

        } else if (ShapeAdapter.currentMode.equals("31")) {
            shapeView.setImageResource(R.drawable.mirror_3d_16);

        } else if (ShapeAdapter.currentMode.equals("33")) {
            shapeView.setImageResource(R.drawable.mirror_3d_17);

        } else if (ShapeAdapter.currentMode.equals("35")) {
            shapeView.setImageResource(R.drawable.mirror_3d_18);

        } else if (ShapeAdapter.currentMode.equals("37")) {
            shapeView.setImageResource(R.drawable.mirror_3d_19);

        } else if (ShapeAdapter.currentMode.equals("39")) {
            shapeView.setImageResource(R.drawable.mirror_3d_20);

        } else if (ShapeAdapter.currentMode.equals("41")) {
            shapeView.setImageResource(R.drawable.mirror_3d_21);

        } else if (ShapeAdapter.currentMode.equals("43")) {
            shapeView.setImageResource(R.drawable.mirror_3d_22);

        } else if (ShapeAdapter.currentMode.equals("45")) {
            shapeView.setImageResource(R.drawable.mirror_3d_23);

        } else if (ShapeAdapter.currentMode.equals("47")) {
            shapeView.setImageResource(R.drawable.mirror_3d_24);

        } else if (ShapeAdapter.currentMode.equals("49")) {
            shapeView.setImageResource(R.drawable.mirror_3d_25);

        } else if (ShapeAdapter.currentMode.equals("51")) {
            shapeView.setImageResource(R.drawable.mirror_3d_26);

        } else if (ShapeAdapter.currentMode.equals("53")) {
            shapeView.setImageResource(R.drawable.mirror_3d_27);

        } else if (ShapeAdapter.currentMode.equals("55")) {
            shapeView.setImageResource(R.drawable.mirror_3d_28);

        }

        // The returned view holds the panes, so later onBitmapReady calls act on this layout.
        return view;
    }
}
