/*
 * Lets the user pick an image sticker from bundled asset folders. Eleven category buttons each map
 * to one folder, from "sticker/sticker1" to "sticker/sticker11". loadStickers lists that folder's
 * files and fills stickerGrid with a GalleryAdapter and a GridItemClickListener built for that
 * folder. onCreate shows the first folder by default. The pick itself is handled by the grid item
 * listener, which is built with this activity.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class StickerGridActivity extends Activity implements OnClickListener {
    GridView stickerGrid;
    String[] stickerNames;
    ImageButton backButton;
    ImageButton stickerButton1;
    ImageButton stickerButton2;
    ImageButton stickerButton3;
    ImageButton stickerButton4;
    ImageButton stickerButton5;
    ImageButton stickerButton6;
    ImageButton stickerButton7;
    ImageButton stickerButton8;
    ImageButton stickerButton9;
    ImageButton stickerButton10;
    ImageButton stickerButton11;
    /**
     * Folder shown in the grid; it is always set just before loadStickers is called with it.
     */
    String currentFolder;
    TextView titleView;
    HorizontalScrollView stickerScroll;

    /**
     * Must run after setContentView in onCreate, since every later method reads these fields.
     */
    private void initViews() {
        stickerGrid = (GridView) findViewById(R.id.tattooGrid);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        stickerButton1 = (ImageButton) findViewById(R.id.btn_sticker1);
        stickerButton2 = (ImageButton) findViewById(R.id.btn_sticker2);
        stickerButton3 = (ImageButton) findViewById(R.id.btn_sticker3);
        stickerButton4 = (ImageButton) findViewById(R.id.btn_sticker4);
        stickerButton5 = (ImageButton) findViewById(R.id.btn_sticker5);
        stickerButton6 = (ImageButton) findViewById(R.id.btn_sticker6);
        stickerButton7 = (ImageButton) findViewById(R.id.btn_sticker7);
        stickerButton8 = (ImageButton) findViewById(R.id.btn_sticker8);
        stickerButton9 = (ImageButton) findViewById(R.id.btn_sticker9);
        stickerButton10 = (ImageButton) findViewById(R.id.btn_sticker10);
        stickerButton11 = (ImageButton) findViewById(R.id.btn_sticker11);
        titleView = (TextView) findViewById(R.id.txt_title);
        stickerScroll = (HorizontalScrollView) findViewById(R.id.hlv_stickers);
    }

    /**
     * AssetManager.list returns the bare entry names inside folderName, not full paths, and throws
     * IOException if the listing fails.
     */
    private String[] listAssets(String folderName) throws IOException {
        return getAssets().list(folderName);
    }

    /**
     * Each call replaces the grid's adapter and item listener, so a tap in the grid is handled
     * against the folder loaded last.
     */
    private void loadStickers(String folderName) {
        try {
            stickerNames = listAssets(folderName);
        } catch (IOException exception) {
            // On failure only the trace is printed, and stickerNames keeps the names from the
            // previously loaded folder.
            exception.printStackTrace();
        }
        // The names are copied into a new ArrayList, and folderName is passed to both the adapter
        // and the listener alongside them.
        stickerGrid.setAdapter(new GalleryAdapter(getApplicationContext(), new ArrayList(Arrays.asList(stickerNames)), folderName));
        stickerGrid.setOnItemClickListener(new GridItemClickListener(this, folderName));
    }

    /**
     * Defers to the default, which finishes without setResult being called, so the caller receives
     * a cancelled result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                return;
            // For example, tapping btn_sticker3 sets currentFolder to "sticker/sticker3" and
            // reloads the grid from that folder, and tapping the current category again rebuilds
            // the same grid.
            case R.id.btn_sticker1:
                currentFolder = "sticker/sticker1";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker2:
                currentFolder = "sticker/sticker2";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker3:
                currentFolder = "sticker/sticker3";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker4:
                currentFolder = "sticker/sticker4";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker5:
                currentFolder = "sticker/sticker5";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker6:
                currentFolder = "sticker/sticker6";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker7:
                currentFolder = "sticker/sticker7";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker8:
                currentFolder = "sticker/sticker8";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker9:
                currentFolder = "sticker/sticker9";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker10:
                currentFolder = "sticker/sticker10";
                loadStickers(currentFolder);
                return;
            case R.id.btn_sticker11:
                currentFolder = "sticker/sticker11";
                loadStickers(currentFolder);
                return;
            // Ids with no case here do nothing.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tattoo_grid);
        initViews();
        // A failed banner load is ignored, so the grid still opens.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
        } catch (Exception e) {
        }
        // The first category is preselected so the grid has content before any button is tapped.
        currentFolder = "sticker/sticker1";
        titleView.setText("Sticker");
        loadStickers(currentFolder);
        stickerButton1.setOnClickListener(this);
        stickerButton2.setOnClickListener(this);
        stickerButton3.setOnClickListener(this);
        stickerButton4.setOnClickListener(this);
        stickerButton5.setOnClickListener(this);
        stickerButton6.setOnClickListener(this);
        stickerButton7.setOnClickListener(this);
        stickerButton8.setOnClickListener(this);
        stickerButton9.setOnClickListener(this);
        stickerButton10.setOnClickListener(this);
        stickerButton11.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
}
