package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

/**
 * Text sticker input: the typed text goes to EditorState.defaultText and the picked font to
 * EditorState.fontPath; done returns RESULT_OK to the sticker screen.
 */
public class EditTextActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	EditText editText;
	FontAdapter fontAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_text);
		editText = (EditText) findViewById(R.id.edit_text);
		// The current text shows as the hint, since an empty field keeps it.
		editText.setHint(EditorState.defaultText);
		fontAdapter = new FontAdapter(this, EditorState.fontList);
		GridView fontGrid = (GridView) findViewById(R.id.grid_font);
		fontGrid.setAdapter(fontAdapter);
		fontGrid.setOnItemClickListener(this);
		findViewById(R.id.btn_done).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The chosen font is kept in EditorState at once, so pressing back does not undo it.
		EditorState.fontPath = "fontfile/" + fontAdapter.getFontName(position);
		editText.setTypeface(Typeface.createFromAsset(getAssets(), EditorState.fontPath));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_done:
				String text = editText.getText().toString();
				// An empty field keeps the old text but still returns RESULT_OK.
				if (text.length() > 0) {
					EditorState.defaultText = text;
				}
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.btn_back:
				// Back sets no result, so the caller sees RESULT_CANCELED.
				finish();
				break;
		}
	}
}
