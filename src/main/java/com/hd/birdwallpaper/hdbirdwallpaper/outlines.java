/*
 * Shows a strip of wallpaper thumbnails with a full-size preview of the selected one, and offers
 * buttons to save it to Downloads, set it as wallpaper, or share it. onCreate reads settings from
 * the "framinggamers" preferences and fills two lists of resource ids: thumbnailIds from one name
 * array and resourceIds from another. Gallery positions index thumbnailIds when drawing thumbnails
 * and resourceIds for every full-size action. Selecting an item starts an ImageLoadTask that
 * decodes the full image off the main thread and swaps it into previewImage, after cancelling any
 * earlier decode. The adapter and onResume count views and resumes to decide when to call vatsa,
 * and the save and set-wallpaper paths update counters in the same preferences before starting
 * kantilal.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class outlines extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {
    /**
     * Drawable ids drawn in the gallery strip, filled by loadResourceIds; its size is the adapter
     * count.
     */
    private ArrayList<Integer> thumbnailIds;
    /**
     * Full-size image ids, looked up by gallery position when previewing, saving, sharing or
     * setting the wallpaper.
     */
    private ArrayList<Integer> resourceIds;
    private Gallery gallery;
    private ImageView previewImage;
    /**
     * Decode now in flight, or null once its result has been shown; onItemSelected and onDestroy
     * cancel it while it is unfinished.
     */
    private ImageLoadTask loadTask;
    /**
     * Bitmap currently in previewImage, kept so it can be recycled when the next decode replaces
     * it.
     */
    private Bitmap previewBitmap;
    AppCompatActivity activity;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    Activity activeActivity;

    String emptyString;
    String qualityDefault;
    /**
     * JPEG quality passed to Bitmap.compress when saving and sharing, which accepts 0 to 100;
     * parsed from a preference string in onCreate.
     */
    int jpegQuality;

    /**
     * While false, onItemSelected starts a decode for every selection.
     */
    boolean previewEnabled;
    String firstPlacementId;
    String ramanaValue;
    String cachedName;
    String secondPlacementId;
    /**
     * Thumbnail views built since the last vatsa.showOrLoad call or the last onResume, both of
     * which reset it to 0.
     */
    int viewCount;
    /**
     * onResume calls since onCreate; only values above 1 reach vatsa.loadFirstAvailable.
     */
    long resumeCount;
    /**
     * Times getView has called vatsa.showOrLoad; once it is non-zero the view threshold drops from
     * 32 to 25.
     */
    long adShownCount;

    String appName;
    /**
     * appName with spaces removed, used as the first part of saved file names.
     */
    String fileNamePrefix;
    /**
     * Resource type name that getIdentifier uses for every thumbnail and wallpaper name.
     */
    String resourceType;
    String thirdPlacementId;
    String handledValue;

    /**
     * Thumbnail strip adapter. Every getView call also advances the view counter that decides when
     * vatsa.showOrLoad runs.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        outlines outer;

        ImageAdapter(outlines outlines) {
            outer = outlines;
            inflater = outlines.getLayoutInflater();
        }

        public int getCount() {
            // The count follows thumbnailIds, the list getView draws from.
            return outer.thumbnailIds.size();
        }

        public Object getItem(int position) {
            // Items are identified only by position, and onItemSelected passes that same position
            // to the decode.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Example: before any ad, the counter reaches 33 on the 33rd call since the last
            // reset, passes the > 32 test and triggers vatsa.showOrLoad; after that, every 26th
            // call triggers it.
            viewCount++;
            if ((adShownCount == 0 && outer.viewCount > 32) ||
                    (adShownCount != 0 && outer.viewCount > 25)) {

                SharedPreferences prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);

                Gson gson = new Gson();
                String json = prefs.getString("cancers","");
                // Gson maps the JSON stored under "cancers" onto pendant, and its vilokan11 to
                // vilokan13 fields are passed to vatsa alongside the three placement ids.
                pendant adConfig = gson.fromJson(json, pendant.class);

                vatsa.showOrLoad(activity, firstPlacementId, adConfig.vilokan11, secondPlacementId,
                        adConfig.vilokan12, thirdPlacementId, adConfig.vilokan13);

                adShownCount++;
                // Resetting here starts the count toward the next call.
                outer.viewCount = 0;
            }


            int id = thumbnailIds.get(position);
            ImageView view;

            // Reuses the recycled view when the gallery offers one; otherwise it inflates hustle,
            // whose root must be an ImageView for the cast to succeed.
            if (convertView == null) {
                view = (ImageView) inflater.inflate(R.layout.hustle, parent, false);
            } else {
                view = (ImageView) convertView;
            }
            view.setImageResource(id);
            // Enable dithering on the thumbnail drawable
            Drawable thumbnailImage = view.getDrawable();
            if (thumbnailImage != null) {
                thumbnailImage.setDither(true);
            } else {
                // A thumbnail with no drawable is only logged, and the view is still returned.
                Log.e("persia", String.format("thinking", id, position));
            }

            return view;
        }
    }

    /**
     * Decodes one full-size image off the main thread for the preview. The decode shares its
     * Options object with the task, so cancelDecode can stop a decode that is already running
     * through requestCancelDecode.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        outlines outer;

        ImageLoadTask(outlines outlines) {
            outer = outlines;
            options = new BitmapFactory.Options();
            // The image is decoded as ARGB_8888 without dithering; dithering is turned on later on
            // the displayed drawable.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            // Marking the task cancelled as well means AsyncTask will not deliver its result to
            // onPostExecute.
            super.cancel(true);
        }

        /**
         * index[0] is the gallery position. An OutOfMemoryError during decoding yields null, which
         * onPostExecute ignores.
         */
        protected Bitmap doInBackground(Integer... index) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(outer.getResources(),
                        resourceIds.get(index[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // A bitmap from a stopped decode is never shown, so it is recycled at once.
            if (isCancelled() || options.mCancel) {
                // the decoding was cancelled it is safe to recycle the bitmap
                b.recycle();
                return;
            }

            // The earlier preview bitmap is recycled before the new one replaces it, so only one
            // decoded preview is kept.
            if (previewBitmap != null) {
                previewBitmap.recycle();
            }
            previewImage.setImageBitmap(b);
            previewBitmap = b;
            Drawable dr = previewImage.getDrawable();
            // Filtering and dithering smooth the full-size image as the view scales it down.
            dr.setFilterBitmap(true);
            dr.setDither(true);
            previewImage.postInvalidate();
            // Clearing the field tells onItemSelected and onDestroy that no decode is pending.
            loadTask = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The counters restart for each new instance of this screen.
        resumeCount = 0;
        adShownCount = 0;

        activity = this;
        vatsa.loadBundledSettings(activity);
        vatsa.initialize(activity);
        vatsa.register(activity,false);

        prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
        editor = prefs.edit();
        emptyString = "";
        // The "sitakanta" value is the fallback when "editorial" is absent; Integer.parseInt
        // throws when the chosen string is not a whole number, for example when it is empty.
        qualityDefault = prefs.getString("sitakanta", "");
        ramanaValue = prefs.getString("balvindrabalvinder", emptyString);
        jpegQuality = Integer.parseInt(prefs.getString("editorial", qualityDefault));
        firstPlacementId = prefs.getString("prithu", emptyString);
        cachedName = prefs.getString("vaikunth", emptyString);
        secondPlacementId = prefs.getString("pupils",emptyString);
        viewCount = 0;
        appName = prefs.getString("infoworld",emptyString);

        // Retirando espaços em branco
        fileNamePrefix = appName.replace(" ","");

        resourceType = prefs.getString("violating",emptyString);
        thirdPlacementId = prefs.getString("pupils",emptyString);
        handledValue = prefs.getString("handled",emptyString);


        editor = prefs.edit();

        // Copies "vaikunth" into "ilaiyavan" and adds one to the "generally" counter, which starts
        // from 0 when absent; apply writes asynchronously.
        editor.putString("ilaiyavan", cachedName);
        editor.putLong("generally", prefs.getLong("generally", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);

        // Initial capacity of the lists
        resourceIds = new ArrayList<Integer>(24);

        final Resources resources = getResources();
        final String packageName = getApplication().getPackageName();

        thumbnailIds = new ArrayList<Integer>(24);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.blowing);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adReq = new AdRequest.Builder().build();
        mAdView.loadAd(adReq);

        // complied holds full-size wallpaper names and publishing holds thumbnail names; complied
        // is passed as res, so its ids go to resourceIds.
        loadResourceIds(resources, packageName, R.array.complied, R.array.publishing);

        gallery = findViewById(R.id.touring);
        // The adapter reads thumbnailIds, so the lists are filled before it is attached.
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Selection callbacks wait until a fling stops, so a fast scroll starts one decode rather
        // than one per item passed.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.setup).setOnClickListener(this);
        findViewById(R.id.cast).setOnClickListener(this);
        findViewById(R.id.battery).setOnClickListener(this);


        previewImage = findViewById(R.id.mailer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops an unfinished decode from posting its bitmap into the destroyed screen.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    protected void onResume() {
        super.onResume();
        // Returning to the screen restarts the thumbnail count toward the next vatsa.showOrLoad.
        viewCount = 0;

        resumeCount ++;
        // The first onResume follows onCreate directly, so only later returns to this screen reach
        // vatsa.loadFirstAvailable.
        if(resumeCount > 1){
            SharedPreferences prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
            prefs.getString("ilaiyavan","");

            Gson gson = new Gson();
            String json = prefs.getString("cancers","");
            pendant adConfig = gson.fromJson(json, pendant.class);

            vatsa.loadFirstAvailable(activity, firstPlacementId, adConfig.vilokan11, secondPlacementId,
                    adConfig.vilokan12, thirdPlacementId, adConfig.vilokan13, false);
        }
    }

    @Override
    public void onClick(View v) {
        int selectedIndex;
        switch (v.getId()) {
            // Save the selected image to Downloads
            case R.id.setup:
                selectedIndex = gallery.getSelectedItemPosition();
                String fileSuffix = prefs.getString("colombian", emptyString);
                String fileInfix = prefs.getString("marin", emptyString);

                // The full image is decoded on the main thread before permission is requested, so
                // the listener closes over a ready bitmap.
                final int id = resourceIds.get(selectedIndex);
                InputStream raw = activity.getResources().openRawResource(id);
                final Bitmap bitmap = BitmapFactory.decodeStream(raw);
                try { raw.close(); } catch (IOException e) { Log.e("category", e.getMessage()); }

                String[] wallpaperNames = getResources().getStringArray(R.array.complied);
                // Example: appName "Bird Walls" gives the prefix "BirdWalls", and the file name is
                // that prefix, then the "marin" infix, the wallpaper's name from complied, and the
                // "colombian" suffix.
                String fileName = fileNamePrefix + fileInfix + wallpaperNames[selectedIndex] + fileSuffix;
                // Dexter requests both storage permissions, and its listener runs once the request
                // is resolved.
                Dexter.withContext(activity).withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // If any permission is denied, nothing is saved and no screen opens.
                        if(multiplePermissionsReport.areAllPermissionsGranted()){
                            // An empty subpath saves straight into Downloads. A failed write
                            // records nothing and opens no screen.
                            if(!saveBitmap(bitmap,fileName,"")) return;
                            // Before kantilal opens, the "chaaruhaas" message followed by the file
                            // name is stored under "pittsburgh".
                            String savedMessage = prefs.getString("chaaruhaas",emptyString);
                            activity.getSharedPreferences("framinggamers", MODE_PRIVATE).edit()
                                    .putString("pittsburgh",savedMessage + fileName ).apply();
                            activity.startActivity(new Intent(activity, kantilal.class));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the request lets the system permission dialog appear without
                        // a separate rationale.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();


                break;
            case R.id.cast:
                // WallpaperManager.setBitmap with target flags needs API 24, so newer devices
                // choose home, lock or both in a dialog, while older ones use Context.setWallpaper
                // with the raw stream.
                if (Build.VERSION.SDK_INT >= 24) {
                    showWallpaperDialog();
                } else {
                    selectedIndex = gallery.getSelectedItemPosition();

                    // try-with-resources closes the raw stream whether or not setWallpaper throws.
                    try (InputStream rawWallpaper = getResources().openRawResource(
                            resourceIds.get(selectedIndex))) {
                        setWallpaper(rawWallpaper);
                        setResult(RESULT_OK);

                    } catch (IOException e) {
                        Log.e("category", e.getMessage());
                        break;
                    }
                    // These counter updates and the navigation run only when setWallpaper returned.
                    editor = prefs.edit();
                    // Copies "fridays" into "pittsburgh" and adds one to both "sheep" and
                    // "abhimani", the same updates that setWallpaperTo makes.
                    editor.putString("pittsburgh", prefs.getString("fridays", emptyString));
                    editor.putLong("sheep", prefs.getLong("sheep", 0) + 1);
                    editor.putLong("abhimani", prefs.getLong("abhimani", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
                    startActivity(new Intent(this, kantilal.class));
                }
                break;
            case R.id.battery:
                selectedIndex = gallery.getSelectedItemPosition();
                int idShare = resourceIds.get(selectedIndex);
                InputStream rawShare = activity.getResources().openRawResource(idShare);
                final Bitmap sharedBitmap = BitmapFactory.decodeStream(rawShare);
                try { rawShare.close(); } catch (IOException e) { Log.e("category", e.getMessage()); }

                Dexter.withContext(activity).withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if(multiplePermissionsReport.areAllPermissionsGranted()){
                            // The bitmap was decoded before the permission check, and shareBitmap
                            // re-encodes it at jpegQuality.
                            shareBitmap(sharedBitmap);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Stopping an older decode keeps its image from replacing the newly selected one.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }

        if (!previewEnabled) {
            // The position becomes index[0] in doInBackground, which looks it up in resourceIds.
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    /**
     * Turns each resource name into an id with getIdentifier, using resourceType as the type.
     * Names that resolve to 0 are skipped, so a list can end up with fewer entries than its name
     * array.
     */
    private void loadResourceIds(Resources resources, String packageName, int res, int thumbRes) {
        final String[] thumbnails = resources.getStringArray(thumbRes);
        for (String variable : thumbnails) {
            int id = resources.getIdentifier(variable, resourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }

        final String[] wallpapers = resources.getStringArray(res);
        for (String variable : wallpapers) {
            int id = resources.getIdentifier(variable, resourceType, packageName);
            if (id != 0) {
                resourceIds.add(id);
            }
        }
    }

    /**
     * Decodes the selected full image and sets it on the screen or screens named by where, then
     * makes the same preference updates as the pre-24 path and opens kantilal. Any other value of
     * where only decodes and closes the stream. An IOException from closing or setting is shown in
     * a toast, and the counters and navigation are skipped.
     */
    private void setWallpaperTo(String where){
        WallpaperManager manager = WallpaperManager.getInstance(this);
        int selectedIndex = gallery.getSelectedItemPosition();
        InputStream stream = getResources().openRawResource(resourceIds.get(selectedIndex));
        Bitmap bitmap= BitmapFactory.decodeStream(stream);
        try {
            stream.close();
            switch (where) {
                case "home":
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = prefs.edit();
                    editor.putLong("sheep", prefs.getLong("sheep", 0) + 1);
                    editor.putString("pittsburgh", prefs.getString("fridays", emptyString));
                    editor.putLong("abhimani", prefs.getLong("abhimani", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
                    startActivity(new Intent(this, kantilal.class));
                    break;
                case "home_and_lock":
                    // Both targets get the bitmap through two separate calls; if the first throws,
                    // the lock screen is not attempted.
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    editor.putString("pittsburgh", prefs.getString("fridays", emptyString));
                    editor.putLong("sheep", prefs.getLong("sheep", 0) + 1);
                    editor.putLong("abhimani", prefs.getLong("abhimani", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
                    startActivity(new Intent(this, kantilal.class));
                    break;
                case "lock":
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putLong("sheep", prefs.getLong("sheep", 0) + 1);
                    editor.putString("pittsburgh", prefs.getString("fridays", emptyString));
                    editor.putLong("abhimani", prefs.getLong("abhimani", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
                    startActivity(new Intent(this, kantilal.class));
                    break;
            }
        } catch (IOException e) {

            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts a new MediaStore image row titled "title", writes the bitmap into it as JPEG, and
     * sends the row's content Uri through a chooser. Each share inserts another row.
     */
    private void shareBitmap(Bitmap bmp){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream outstream;
        try {
            outstream = getContentResolver().openOutputStream(uri);
            boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
            outstream.close();
            // If compress reports failure, the chooser does not open.
            if (!written) return;
        } catch (Exception e) {
            // A failed write is only logged, and no chooser opens.
            System.err.println(e.toString());
            return;
        }


        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Builds a dialog with three target buttons and a close icon. Each target calls setWallpaperTo
     * with its own key and then dismisses; back, an outside touch or close dismisses without
     * setting anything.
     */
    private void showWallpaperDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.landmarks);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the landmarks layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Wrap-content sizing makes the dialog window fit its buttons rather than fill the screen.
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(lp.width, lp.height);
        dialog.show();
        Button lock = dialog.findViewById(R.id.lock_screen);
        Button home = dialog.findViewById(R.id.home_screen);
        Button homeAndLock = dialog.findViewById(R.id.home_and_lock_screen);
        ImageView close = dialog.findViewById(R.id.close);

        homeAndLock.setOnClickListener(view -> {
            setWallpaperTo("home_and_lock");
            dialog.dismiss();
        });

        lock.setOnClickListener(view -> {
            setWallpaperTo("lock");
            dialog.dismiss();
        });

        close.setOnClickListener(view -> dialog.dismiss());

        home.setOnClickListener(view -> {
            setWallpaperTo("home");
            dialog.dismiss();
        });

    }

    /**
     * Writes a JPEG at jpegQuality into Downloads, or into a subfolder of it when subpath is
     * non-blank. Returns false when the file could not be written.
     */
    private boolean saveBitmap(Bitmap bitmap, String fileName, String subpath) {
        String desPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Example: subpath "Birds" gives Downloads/Birds, while null, empty or spaces-only leaves
        // plain Downloads.
        if(subpath != null && !subpath.equals(emptyString) && !subpath.trim().equals("")){
            desPath = desPath + "/" + subpath;
        }
        File fold = new File(desPath);

        try {
            // If the folder still cannot be created, the FileOutputStream below throws, and the
            // method returns false.
            if(!fold.exists()){
                fold.mkdirs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            File file = new File(fold, fileName);
            // Deleting an existing file of the same name lets the new JPEG replace it.
            if(file.exists()){
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            fos.flush();
            fos.close();
            // The method returns compress's own result, so an encoder failure also reaches the
            // caller as false.
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
