/*
 * Saves VignettActivity's vignette image off the main thread. onPreExecute shows a "Saving..."
 * dialog that cannot be cancelled; doInBackground waits 2 s, captures vignetteView and stores the
 * saved Uri; onPostExecute closes the dialog, opens ShareImageActivity with that Uri as "uri" and
 * then goes back.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Intent;
import android.os.AsyncTask;

class SaveImageTask extends AsyncTask<Void, Void, Void>
{
    final VignettActivity owner;

    SaveImageTask(VignettActivity activity)
    {
        owner = activity;
    }

    protected Void doInBackground(Void... params)
    {
        try
        {
            Thread.sleep(2000L);
        }
        catch(InterruptedException e)
        {
            // An interrupted wait is only logged, and the save still runs.
            e.printStackTrace();
        }
        owner.savedUri = BitmapUtils.saveBitmap(owner, BitmapUtils.captureVignette(owner.vignetteView));
        return null;
    }

    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        owner.progressDialog.dismiss();
        Intent intent = new Intent(owner, ShareImageActivity.class);
        // savedUri was written in doInBackground; onPostExecute runs after it finishes, so the
        // value is set by this point.
        intent.putExtra("uri", owner.savedUri);
        owner.startActivity(intent);
        owner.onBackPressed();
    }

    protected void onPreExecute()
    {
        owner.progressDialog = new com.gc.materialdesign.b.a_2(owner, "Saving...", owner.getResources().getColor(R.color.colorPrimary));
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
        super.onPreExecute();
    }
}
