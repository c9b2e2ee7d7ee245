package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;

import java.util.ArrayList;

///////////////////////
// IMAGE GALLERY     //
// GRID ADAPTER   	 //
///////////////////////

public class GalleryAdapter extends BaseAdapter {
	
	// DEFINE INSTANCE VARIABLES
    String folder;
    /**
     * Raw list of file names inside folder; each entry is read back as a String.
     */
    ArrayList paths;
    LayoutInflater inflater;
    Context context;
    
    // CREATE THE ADAPTER FOR IMAGES IN AN ASSETS FOLDER
    public GalleryAdapter(Context c,ArrayList p, String fold) {
        context = c;
        paths = p;
        folder = fold;
        // The loader is set up again each time an adapter is built.
        initImageLoader(context);
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    // INITIALIZE AN IMAGE LOADER
    public static void initImageLoader(Context context) {

		    // These option and config builders come from the image loader library; their settings
		    // are fixed here for every gallery.
		    new f_2()
		            .a(true).b(true)
		            .a(android.R.drawable.stat_sys_download)
		            .b(android.R.drawable.ic_dialog_alert)
		            .c(android.R.drawable.stat_notify_error)
		            .d(true)
		            .a(Bitmap.Config.RGB_565)
		            .a(com.d.a.b.a.e.EXACTLY_STRETCHED)
		            .a();

		    // The built config is handed to the shared loader instance below, which all getView
		    // calls then use.
		    com.d.a.b.h config = new com.d.a.b.j(context)
		            .a(3)
		            .a()
		            .a(new com.d.a.a.a.b.c())
		            .a(com.d.a.b.a.h.LIFO)
		            .a((d_2)null)
		            .b();

		    // Installs the config on the loader singleton used in getView.
		    g_2.a().a(config);
    }
   
    // ACCESS THE PATH OF A PARTICULAR INDEX
    public String getPath(int pos) {
    	return (String) paths.get(pos);}
    
    // GET THE AMOUNT OF IMAGES WITHIN THE FOLDER
    public int getCount() {
        return paths.size();}
    
    // RETRIEVE THE PATH AT A POSITION
    public Object getItem(int position) {
        return getPath(position);}
    
    // USE THE POSITION AS THE ITEM ID
    public long getItemId(int position) {
        return position;}
    
    // CREATE A GRID OF IMAGES AS VIEWS
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        GalleryViewHolder h = null;

        // Rows are recycled: a new holder is made only for a fresh view, otherwise the one stored
        // in the tag is reused.
        if (convertView == null) {
        	
	            h = new GalleryViewHolder(this);
	            v = inflater.inflate(R.layout.custom_gallery_grid_item,null);
	            
	            h.frame = (FrameLayout) v.findViewById(R.id.frm);
	            h.image = (ImageView) v
	                    .findViewById(R.id.grid_item);
	            v.setTag(h);
        }else {
            h = (GalleryViewHolder) v.getTag();
        }

        // A recycled image is made visible again before loading the new path into it.
        h.image.setVisibility(View.VISIBLE);
        String path=getPath(position);
        g_2.a().a("assets://"+folder+"/"+ path, h.image);

        return v;
    }
}
