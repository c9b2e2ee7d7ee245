package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

///////////////////////
// IMAGE GALLERY     //
// GRID ADAPTER   	 //
///////////////////////

public class GalleryAdapter extends BaseAdapter {
	
	// DEFINE INSTANCE VARIABLES
    String folder;
    /**
     * Raw list whose entries are read back as String in getPath, so a non-String entry fails there
     * with a ClassCastException.
     */
    ArrayList paths;
    LayoutInflater inflater;
    Context context;
    
    // CREATE THE ADAPTER FOR IMAGES IN AN ASSETS FOLDER
    public GalleryAdapter(Context c,ArrayList p, String fold) {
        context = c;
        paths = p;
        folder = fold;
        // Every new adapter configures the process-wide ImageLoader singleton again, with the same
        // settings each time.
        initImageLoader(context);
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    // INITIALIZE AN IMAGE LOADER
    public static void initImageLoader(Context context) {

		    // Images are cached in memory and on disk, with system drawables shown while loading,
		    // for an empty URI and on failure. RGB_565 stores 2 bytes per pixel with no alpha, so
		    // transparent areas of an image are not kept. EXACTLY_STRETCHED scales the decoded
		    // image to the exact target size.
		    DisplayImageOptions options = new DisplayImageOptions.Builder()
		            .cacheInMemory(true).cacheOnDisk(true)
		            .showImageOnLoading(android.R.drawable.stat_sys_download)
		            .showImageForEmptyUri(android.R.drawable.ic_dialog_alert)
		            .showImageOnFail(android.R.drawable.stat_notify_error)
		            .considerExifParams(true)
		            .bitmapConfig(Bitmap.Config.RGB_565)
		            .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
		            .build();

		    // LIFO makes the most recently requested image load first, which favours the rows just
		    // scrolled into view. Disk cache files are named by MD5 hash of the URI, and only one
		    // size of each image is kept in memory.
		    com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
		            .threadPriority(3)
		            .denyCacheImageMultipleSizesInMemory()
		            .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
		            .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
		            .defaultDisplayImageOptions(options)
		            .build();

		    ImageLoader.getInstance().init(config);
    }
   
    // ACCESS THE PATH OF A PARTICULAR INDEX
    public String getPath(int pos) {
    	// Throws IndexOutOfBoundsException for a position outside the list.
    	return (String) paths.get(pos);}
    
    // GET THE AMOUNT OF IMAGES WITHIN THE FOLDER
    public int getCount() {
        return paths.size();}
    
    // RETRIEVE THE PATH AT A POSITION
    public Object getItem(int position) {
        return getPath(position);}
    
    // USE THE POSITION AS THE ITEM ID
    public long getItemId(int position) {
        // The id is the position itself, so ids are stable only while the list is not reordered.
        return position;}
    
    // CREATE A GRID OF IMAGES AS VIEWS
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        GalleryViewHolder h = null;

        // A new row is inflated only when the grid has none to recycle. A recycled row carries its
        // holder in its tag.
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

        // The image view is made visible every time, because a recycled row may arrive in any
        // state.
        h.image.setVisibility(View.VISIBLE);
        String path=getPath(position);
        ImageLoader.getInstance().displayImage("assets://"+folder+"/"+ path, h.image);

        return v;
    }
}
