/*
 * Sets up the second two-pane mirror collage. onCreateView inflates mirror_collage2_shape, fills
 * both touch panes from OptionsActivity.photoBitmap, flips the left pane, wires the two
 * Collage2Shape zoom listeners and sets the overlay for currentMode; onBitmapReady replaces both
 * panes' bitmap afterwards.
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
 * Same as MirrorCollage1ShapeFragment, but the left half is flipped and only even shape values match.
 */
@SuppressLint("NewApi")
public class MirrorCollage2ShapeFragment extends Fragment implements
		BitmapCallback {

	/**
	 * Pane whose rotationY is toggled in onCreateView; its zoom changes reach rightImage through
	 * Collage2ShapeLeftZoomListener.
	 */
	TouchImageViewState leftImage;
	/**
	 * Unflipped pane; its zoom changes reach leftImage through Collage2ShapeRightZoomListener.
	 */
	TouchImageViewState rightImage;

	/**
	 * Overlay image; it stays on its layout drawable when no mode branch matches.
	 */
	ImageView shapeView;

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		// Needs onCreateView to have run first, since both pane fields are assigned there and are
		// null before.
		leftImage.setImageBitmap(bitmap);
		rightImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching; the fragment framework adds the returned view to container.
		View view = inflater.inflate(R.layout.mirror_collage2_shape, container,
				false);

		leftImage = (TouchImageViewState) view.findViewById(R.id.leftImage);
		rightImage = (TouchImageViewState) view.findViewById(R.id.rightImage);
		shapeView = (ImageView) view.findViewById(R.id.img_shape);

		// Both panes show the one static photo held by OptionsActivity when the view is inflated.
		leftImage.setImageBitmap(OptionsActivity.photoBitmap);
		rightImage.setImageBitmap(OptionsActivity.photoBitmap);

		// A toggle, not an assignment: rotation 0 becomes -180 and shows mirrored, while -180 from
		// the layout would go back to 0.
		if (leftImage.getRotationY() == -180)
			leftImage.setRotationY(0);
		else
			leftImage.setRotationY(-180);

		// Each pane's listener updates the opposite pane, keeping the pair zoomed together.
		leftImage.setOnTouchImageViewListener(new Collage2ShapeLeftZoomListener(
				this));
		rightImage.setOnTouchImageViewListener(new Collage2ShapeRightZoomListener(
				this));
		// Each even mode n selects mirror_3d_(n/2): "2" gives 1, "10" gives 5, "56" gives 28. A
		// null currentMode throws here.
		if (ShapeAdapter.currentMode.equals("2")) {
			shapeView.setImageResource(R.drawable.mirror_3d_1);

		} else if (ShapeAdapter.currentMode.equals("4")) {
			shapeView.setImageResource(R.drawable.mirror_3d_2);

		} else if (ShapeAdapter.currentMode.equals("6")) {
			shapeView.setImageResource(R.drawable.mirror_3d_3);

		} else if (ShapeAdapter.currentMode.equals("8")) {
			shapeView.setImageResource(R.drawable.mirror_3d_4);

		} else if (ShapeAdapter.currentMode.equals("10")) {
			shapeView.setImageResource(R.drawable.mirror_3d_5);

		} else if (ShapeAdapter.currentMode.equals("12")) {
			shapeView.setImageResource(R.drawable.mirror_3d_6);

		} else if (ShapeAdapter.currentMode.equals("14")) {
			shapeView.setImageResource(R.drawable.mirror_3d_7);

		} else if (ShapeAdapter.currentMode.equals("16")) {
			shapeView.setImageResource(R.drawable.mirror_3d_8);

		} else if (ShapeAdapter.currentMode.equals("18")) {
			shapeView.setImageResource(R.drawable.mirror_3d_9);

		} else if (ShapeAdapter.currentMode.equals("20")) {
			shapeView.setImageResource(R.drawable.mirror_3d_10);

		} else if (ShapeAdapter.currentMode.equals("22")) {
			shapeView.setImageResource(R.drawable.mirror_3d_11);

		} else if (ShapeAdapter.currentMode.equals("24")) {
			shapeView.setImageResource(R.drawable.mirror_3d_12);

		} else if (ShapeAdapter.currentMode.equals("26")) {
			shapeView.setImageResource(R.drawable.mirror_3d_13);

		} else if (ShapeAdapter.currentMode.equals("28")) {
			shapeView.setImageResource(R.drawable.mirror_3d_14);

		} else if (ShapeAdapter.currentMode.equals("30")) {
			shapeView.setImageResource(R.drawable.mirror_3d_15);

		} else if (ShapeAdapter.currentMode.equals("32")) {
			shapeView.setImageResource(R.drawable.mirror_3d_16);

		} else if (ShapeAdapter.currentMode.equals("34")) {
			shapeView.setImageResource(R.drawable.mirror_3d_17);

		} else if (ShapeAdapter.currentMode.equals("36")) {
			shapeView.setImageResource(R.drawable.mirror_3d_18);

		} else if (ShapeAdapter.currentMode.equals("38")) {
			shapeView.setImageResource(R.drawable.mirror_3d_19);

		} else if (ShapeAdapter.currentMode.equals("40")) {
			shapeView.setImageResource(R.drawable.mirror_3d_20);

		} else if (ShapeAdapter.currentMode.equals("42")) {
			shapeView.setImageResource(R.drawable.mirror_3d_21);

		} else if (ShapeAdapter.currentMode.equals("44")) {
			shapeView.setImageResource(R.drawable.mirror_3d_22);

		} else if (ShapeAdapter.currentMode.equals("46")) {
			shapeView.setImageResource(R.drawable.mirror_3d_23);

		} else if (ShapeAdapter.currentMode.equals("48")) {
			shapeView.setImageResource(R.drawable.mirror_3d_24);

		} else if (ShapeAdapter.currentMode.equals("50")) {
			shapeView.setImageResource(R.drawable.mirror_3d_25);

		} else if (ShapeAdapter.currentMode.equals("52")) {
			shapeView.setImageResource(R.drawable.mirror_3d_26);

		} else if (ShapeAdapter.currentMode.equals("54")) {
			shapeView.setImageResource(R.drawable.mirror_3d_27);

		} else if (ShapeAdapter.currentMode.equals("56")) {
			shapeView.setImageResource(R.drawable.mirror_3d_28);

		}

		// Later onBitmapReady calls update the panes inside this returned layout.
		return view;
	}
}
