/*
 * Shows EditorState.editedBitmap in a StickerView and lets the user stack image and text stickers
 * on it. The sticker and text buttons open picker screens with request codes 100 and 200.
 * onActivityResult then reads the choice back from EditorState fields and passes a drawable or a
 * TextSticker to stickerView.a. The tag button opens a text popup in place, whose listeners
 * receive this activity. Save captures imageFrame into EditorState.editedBitmap, opens
 * VignettActivity and leaves through onBackPressed, which may first show the interstitial loaded
 * in onCreate.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.StickerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import jim.libs.android.views.maskableframelayout.EmojiTextView;

/**
 * Screen that layers image and text stickers over EditorState.editedBitmap and writes the
 * flattened frame back to that same field on save.
 */
public class StickerActivity extends Activity implements OnClickListener {
    ImageButton backButton;
    ImageButton stickerButton;
    ImageButton textButton;
    ImageButton saveButton;
    ImageButton tagButton;
    StickerView stickerView;
    FrameLayout imageFrame;
    ImageView doneView;
    EmojiTextView textInput;
    PopupWindow textPopup;
    InputMethodManager inputMethodManager;
    int pendingCode;
    /**
     * Both are public, are built in onCreate with this activity as their argument, and stay null
     * until then.
     */
    public OnTouchListener touchListener;
    public OnClickListener clickListener;
    /**
     * Both lists start empty in onCreate; the save branch hides each ImageButton held in
     * toolButtons.
     */
    ArrayList stickerList;
    ArrayList toolButtons;
    /**
     * Holds the most recently decoded image sticker and is not cleared between results.
     */
    Drawable stickerDrawable;
    /**
     * Stays null if its creation in onCreate threw; onBackPressed copes with that through its
     * catch.
     */
    private InterstitialAd fullscreenAd;

    /**
     * Must run after setContentView and before any listener is set in onCreate, because
     * findViewById returns null before the layout exists.
     */
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btnBack);
        stickerButton = (ImageButton) findViewById(R.id.btnSticker);
        textButton = (ImageButton) findViewById(R.id.btnText);
        saveButton = (ImageButton) findViewById(R.id.btnSave);
        tagButton = (ImageButton) findViewById(R.id.btnTag);
        stickerView = (StickerView) findViewById(R.id.img_gallary);
        imageFrame = (FrameLayout) findViewById(R.id.frm_img);
    }

    /**
     * Builds a new popup on every call and overwrites doneView, textInput and textPopup, so these
     * fields only reach the latest popup.
     */
    private void showTextPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.add_text, null);
        doneView = (ImageView) popupView.findViewById(R.id.btndone);
        textInput = (EmojiTextView) popupView.findViewById(R.id.ed_text);
        getResources().getInteger(R.integer.text_popup_height);
        // The popup spans the full width; the final true makes it focusable so the text field can
        // take keyboard input.
        textPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, 125, true);
        // The keyboard resizes the popup rather than covering it.
        textPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With outside touch enabled, a background drawable is what lets a tap outside the popup
        // dismiss it; the height of 125 above is in pixels.
        textPopup.setBackgroundDrawable(new BitmapDrawable());
        textPopup.setContentView(popupView);
        textPopup.setOutsideTouchable(true);
        textPopup.setFocusable(true);
        // Pinned to the bottom edge.
        textPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // The focus listener is attached before requestFocus so that the focus gained here reaches
        // it.
        textInput.setOnFocusChangeListener(new KeyboardFocusListener(this));
        textInput.requestFocus();
        // The done button's listener gets the inflater along with this activity.
        doneView.setOnClickListener(new AddTextClickListener(this, layoutInflater));
        // Only reached when the popup is not showing after showAtLocation; the keyboard is then
        // asked to hide for the text field's window.
        if (!textPopup.isShowing()) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromInputMethod(textInput.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks add nothing.
        if (resultCode == RESULT_OK) {
            // Code 100 comes from the sticker button: the asset at EditorState.stickerPath is
            // opened and decoded, and try-with-resources closes the stream whether or not decoding
            // succeeds.
            if (requestCode == 100) {
                try (InputStream stickerStream = getAssets().open(EditorState.stickerPath)) {
                    stickerDrawable = new BitmapDrawable(BitmapFactory.decodeStream(stickerStream));
                } catch (IOException exception) {
                    // Only the trace is printed here, so stickerDrawable keeps whatever it held
                    // before when it is passed to stickerView.a below.
                    exception.printStackTrace();
                }
                stickerView.a(stickerDrawable);
            }
            if (requestCode == 200) {
                // Code 200 comes from the text button: a TextSticker is built from the font path,
                // text and colour kept in EditorState.
                TextSticker textSticker = new TextSticker();
                textSticker.setFont(getApplicationContext(), EditorState.fontPath);
                textSticker.setText(EditorState.defaultText);
                textSticker.setTextColor(EditorState.textColor);
                stickerView.a(textSticker);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception, including one from a null fullscreenAd, is swallowed so that
            // super.onBackPressed still runs and the activity finishes.
            if (fullscreenAd.isLoaded()) {
                fullscreenAd.show();
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSticker:
                startActivityForResult(new Intent(this, StickerGridActivity.class), 100);
                return;
            case R.id.btnText:
                startActivityForResult(new Intent(this, EditTextActivity.class), 200);
                return;
            case R.id.btnTag:
                showTextPopup();
                return;
            // Order matters here: stickerView.a() runs and the tool buttons are hidden before
            // imageFrame is captured, and the capture replaces EditorState.editedBitmap before
            // VignettActivity starts.
            case R.id.btnSave:
                stickerView.a();
                Iterator buttonIterator = toolButtons.iterator();
                while (buttonIterator.hasNext()) {
                    ((ImageButton) buttonIterator.next()).setVisibility(View.GONE);
                }
                EditorState.editedBitmap = BitmapUtils.captureLayout(imageFrame);
                startActivity(new Intent(this, VignettActivity.class));
                // Leaving through onBackPressed gives the interstitial a chance to show and
                // finishes this screen.
                onBackPressed();
                return;
            case R.id.btnBack:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker);
        // A failed banner load is ignored, so the editor still opens.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
        } catch (Exception e) {
        }
        initViews();
        try {
            // The interstitial starts loading now so that it may already be loaded when
            // onBackPressed checks isLoaded.
            fullscreenAd = new InterstitialAd(this);
            fullscreenAd.setAdUnitId(getString(R.string.full));
            AdRequest adRequest = new AdRequest.Builder().build();
            fullscreenAd.loadAd(adRequest);
        } catch (Exception e) {
        }
        stickerList = new ArrayList();
        toolButtons = new ArrayList();
        // Relies on an earlier screen having set EditorState.editedBitmap before this activity
        // starts.
        stickerView.setImageBitmap(EditorState.editedBitmap);
        touchListener = new VerticalDragTouchListener(this);
        clickListener = new DeleteTagClickListener(this);
        backButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        tagButton.setOnClickListener(this);
    }
}
