/*
 * Lists font names; each row shows the word "TEXT" in the typeface loaded from the asset
 * "fontfile/" plus the name. Rows are reused through a FontViewHolder kept in the view's tag.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

    Context context;
    ArrayList fonts;
    LayoutInflater inflater;
    Typeface typeface;

    public FontAdapter(Context context, ArrayList listFonts){
        this.context = context;
        this.fonts = listFonts;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getFontName(int pos){
        // The list is cast entry by entry, so it must hold only Strings.
        return (String)this.fonts.get(pos);
    }

    @Override
    public int getCount(){
        return this.fonts.size();
    }

    @Override
    public Object getItem(int i){
        return this.getFontName(i);
    }
    
    @Override
    public long getItemId(int i){
        return i;
    }
    
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup){
        FontViewHolder holder = null;
         // A holder is built only for a freshly inflated row; recycled rows already carry one in
         // their tag.
         if (view == null){
             holder = new FontViewHolder(this);
             view = this.inflater.inflate(R.layout.font_item, null);
             holder.fontText = (TextView) view.findViewById(R.id.text_font);
             view.setTag(holder);
         }
         // The typeface is loaded again on every call, recycled rows included. The name is used as
         // given, so an entry "2" loads "fontfile/2" with no extension added.
         this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fontfile/" + this.getFontName(i));
         holder = (FontViewHolder)view.getTag();
         holder.fontText.setText("TEXT");
         holder.fontText.setTypeface(typeface);
         return view;
    }
}
