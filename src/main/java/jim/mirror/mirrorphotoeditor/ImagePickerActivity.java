/*
 * Collects up to a maximum number of image URIs, taken from the launching intent's "max" extra,
 * into the static selectedImages list and shows them in a horizontal strip with a "count/max"
 * label. The public methods addImage, removeImage and isAlreadySelected are the entry points for
 * changing the list, and each change re-feeds the list to the strip adapter and toggles the
 * empty-state text. onCreate must create the list before setupRecycler and updateCountText read
 * it.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ImagePickerActivity extends Activity {

	/**
	 * Overwritten in onCreate from the "max" extra; Bundle.getInt gives 0 when the key is absent,
	 * and addImage then refuses even the first image because 0 == 0.
	 */
	private int maxCount = 1;
	/**
	 * Number of selections at which the empty-state text is hidden; with 1, any selection hides
	 * it.
	 */
	private int initialCount = 1;
	private TextView emptyView;
	private TextView countText;
	private RecyclerView selectedRecycler;
	private PhotoAdapter selectedAdapter;
	/**
	 * Static, so it is reachable without an activity reference; onCreate replaces it with a new
	 * empty list each time the screen is created.
	 */
	public static ArrayList selectedImages;
	ImagePickerGalleryFragment photoFragment;

	private void setupRecycler() {
		LinearLayoutManager linearLayout = new LinearLayoutManager(this);
		linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
		selectedRecycler.setLayoutManager(linearLayout);
		selectedRecycler.addItemDecoration(new GridSpacingItemDecoration(DimensionUtils.dpToPx(this,
				5), 1));
		selectedRecycler.setHasFixedSize(true);

		selectedAdapter = new PhotoAdapter(this);
		selectedAdapter.setSelectionListener(new PickerSelectionListener(this));
		selectedAdapter.setItems(selectedImages);
		selectedRecycler.setAdapter(selectedAdapter);

		// Right after onCreate the list is new and empty, so the hint stays visible until addImage
		// hides it.
		if ((selectedImages.size() >= initialCount)) {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void updateCountText() {
		// Two images with a maximum of 5 reads "2/5".
		countText.setText(selectedImages.size() + "" + "/" + maxCount);
	}

	public void addImage(Uri uriImage) {
		// Equality is enough because adds happen only below the cap, so the size rises by one at a
		// time and stops at maxCount.
		if (selectedImages.size() == maxCount) {
			Toast.makeText(
					this,
					String.format(getResources().getString(R.string.max_count_msg),
							maxCount), Toast.LENGTH_SHORT).show();
		} else {
			selectedImages.add(uriImage);
			selectedAdapter.setItems(selectedImages);

			if ((selectedImages.size() >= initialCount)) {
				emptyView.setVisibility(View.GONE);
			}
			// Keeps the newest thumbnail, at the end of the strip, in view.
			selectedRecycler.scrollToPosition(selectedAdapter.getItemCount() - 1);
			updateCountText();
		}
	}

	public void removeImage(Uri uriImage) {
		// ArrayList.remove(Object) drops the first equal URI and leaves the list unchanged when
		// none matches.
		selectedImages.remove(uriImage);
		selectedAdapter.setItems(selectedImages);
		if (selectedImages.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		// The gallery's static adapter is also told to redraw after a removal.
		ImagePickerGalleryFragment.imageAdapter.notifyDataSetChanged();
		updateCountText();
	}

	public boolean isAlreadySelected(Uri uriImage) {
		boolean exists = selectedImages.contains(uriImage);
		if (exists) {
			Toast.makeText(this, getResources().getString(R.string.already_selcted), Toast.LENGTH_SHORT).show();
		}
		return exists;
	}

	@Override
	public void onBackPressed() {
		// While the fragment has its folder list hidden, back returns it to the folders instead of
		// closing the picker.
		if (photoFragment.isFolderHidden()) {
			photoFragment.showFolders();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_picker);	
		
		
		try{
			AdView mAdView = (AdView) findViewById(R.id.adView);
			
			AdRequest adRequest = new 
					AdRequest.Builder().build();
			
			mAdView.loadAd(adRequest);
		 }  catch (Exception e) {
	        }

		Bundle extras = getIntent().getExtras();
		maxCount = extras.getInt("max");

		selectedImages = new ArrayList();
		TextView txt_toolbar = (TextView) findViewById(R.id.txt);
		txt_toolbar.setTypeface(BitmapUtils.loadTypeface(this));
		emptyView = (TextView) findViewById(R.id.selected_photos_empty);
		countText = (TextView) findViewById(R.id.txt_count);
		updateCountText();

		// recycler
		selectedRecycler = (RecyclerView) findViewById(R.id.rc_selected_photos);
		setupRecycler();

		// Kept in a field because onBackPressed asks this fragment about its folder state.
		photoFragment = new ImagePickerGalleryFragment();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, photoFragment);
		fragmentTransaction.commit();

		findViewById(R.id.layout_done).setOnClickListener(
				new DoneClickListener(this));
		findViewById(R.id.icon_toolbar).setOnClickListener(
				new CloseClickListener(this));
	}

}
