/*
 * Runs the photo editing screen. onCreate sets up the banner and interstitial ads, then initViews
 * binds the views and fills horizontal tool lists from asset folders, and every tool button is
 * routed to onClick. onClick shows one tool panel, rotates or flips mainImage, or opens
 * TextActivity or FilterImageActivity. FilterImageActivity reads and changes mainImage through the
 * static field. Saving takes edit mode off the stickers, then goes saveEditedPhoto →
 * saveLayoutToFile → getBitmapFromView to write the fmbitmap layout to a file. It then moves on to
 * GallerySaveActivity, either directly or once the interstitial closes.
 */
package com.briledor.FirePhoto;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.briledor.FirePhoto.FilterPhoto.FilterImageActivity;
import com.briledor.FirePhoto.adapter.EffectAdapter;
import com.briledor.FirePhoto.adapter.KnifeAdapter;
import com.briledor.FirePhoto.adapter.ScarAdapter;
import com.briledor.FirePhoto.adapter.StickerAdapter;
import com.briledor.FirePhoto.adapter.StickerAdapter2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Editing screen. Several views are held in static fields so they can be reached without an
 * instance. Those fields always point at the views of the most recently created instance.
 */
public class EditPhotoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned outside this class; every use here checks for null first.
     */
    public static StickerView currentSticker;
    public static FrameLayout frameContainer;
    public static FrameLayout bitmapLayout;
    /**
     * Bound in initViews; every one is null until it runs.
     */
    ImageView knifeButton,stickerButton,textStickerButton,framesButton,blenderButton,opacityButton,textButton,saveButton;
    public static ImageView mainImage,effectOverlay,effectImage;
    RecyclerView shapeList,brushList,eyesList,blendList,scarList,eyeHideList,effectList;
    SeekBar opacitySeekBar;
    TextView toolbarText;
    ImageView rotateButton,flipButton;
    private AdView adView;
    /**
     * Degrees given to mainImage; only the rotate button changes it, adding 90 per tap.
     */
    int rotationAngle=0;
    /**
     * Tracks whether mainImage's scaleX is currently -1, so the flip button can toggle it.
     */
    boolean flipped =false;
    /**
     * Not assigned in this class; the save and touch handlers check it for null before calling
     * setInEdit.
     */
    public static CustomTextView customTextView;
    /**
     * Result of the last save; null when the Pictures subfolder couldn't be created.
     */
    File savedFile;
    ImageView backButton;
    private InterstitialAd interstitialAd;
    /**
     * Drawable ids passed to EffectAdapter, and shown by FilterImageActivity, in display order.
     * 00016 is not in the list, so position 15 shows thumb_effect_00017.
     */
    public static int[] effectThumbs = {R.drawable.thumb_effect_00001
            ,R.drawable.thumb_effect_00002,
            R.drawable.thumb_effect_00003,
            R.drawable.thumb_effect_00004,
            R.drawable.thumb_effect_00005,
            R.drawable.thumb_effect_00006,
            R.drawable.thumb_effect_00007,
            R.drawable.thumb_effect_00008,
            R.drawable.thumb_effect_00009,
            R.drawable.thumb_effect_00010,
            R.drawable.thumb_effect_00011,
            R.drawable.thumb_effect_00012,
            R.drawable.thumb_effect_00013,
            R.drawable.thumb_effect_00014,
            R.drawable.thumb_effect_00015,
            R.drawable.thumb_effect_00017,
            R.drawable.thumb_effect_00018,
            R.drawable.thumb_effect_00019,
            R.drawable.thumb_effect_00020,
            R.drawable.thumb_effect_00021,
            R.drawable.thumb_effect_00022,
            R.drawable.thumb_effect_00023,
            R.drawable.thumb_effect_00024,
            R.drawable.thumb_effect_00025};

    /**
     * Replaced in initViews by the lists loadAssetBitmaps returns; these empty lists exist only
     * until then.
     */
    List<Bitmap> scarBitmaps=new ArrayList<>();
    List<Bitmap> effectBitmaps=new ArrayList<>();
    List<Bitmap> filterBitmaps=new ArrayList<>();
    List<Bitmap> stickerBitmaps=new ArrayList<>();
    List<Bitmap> textBitmaps=new ArrayList<>();
    List<Bitmap> filterThumbs = new ArrayList<>();
    List<Bitmap> stickerThumbs = new ArrayList<>();
    List<Bitmap> textThumbs = new ArrayList<>();

    /**
     * Renders the layout at its current size, so it must already be laid out. Bitmap.createBitmap
     * throws for a width or height of 0. The bitmap is filled white when the layout has no
     * background, so those pixels come out opaque instead of transparent.
     */
    private Bitmap getBitmapFromView(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = frameLayout.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // Children are drawn with their own rotation, scaleX, alpha and colour filter, so the
        // rotate, flip, opacity and effect choices all appear in the rendered bitmap.
        frameLayout.draw(canvas);
        return bitmap;
    }
    /**
     * Overwritten on every save, so it holds only the most recent render.
     */
    public static Bitmap savedBitmap;
    /**
     * Saves into a folder named by save_folder_name under the public Pictures directory, with a
     * name such as <millis>.jpg. It returns null only when that folder can't be created. After a
     * write error it still scans the path and returns the File.
     */
    private File saveLayoutToFile(EditPhotoActivity activity, FrameLayout frameLayout) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.save_folder_name));
        // Thanks to short-circuiting, mkdirs is tried only when the folder is missing, and an
        // existing folder goes straight on.
        if (!folder.exists() && !folder.mkdirs()) {
            Log.i("TAG", "Can\'t create directory to save the image");
            return null;
        }
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // never share a name.
        String path = folder.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // The render is kept in the static field, so it outlives this call and this instance.
        savedBitmap = getBitmapFromView(frameLayout);
        try {
            // The boolean result is ignored; FileOutputStream creates the file or truncates an
            // existing one either way.
            file.createNewFile();
            // try-with-resources closes the stream even when compress or flush throws, and the
            // outer catch then logs the IOException.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
        }
        // The media scan makes the new file show up in gallery apps. It runs whether or not the
        // write succeeded.
        scanMediaFile(activity, file.getAbsolutePath());
        return file;
    }

    public static ImageView filterButton;

    /**
     * Decodes every file in an asset folder, in the order AssetManager.list gives. A file that
     * can't be opened is skipped, so later entries move up one place. A file that opens but
     * doesn't decode adds a null. If the folder can't be listed, the result is an empty list.
     */
    private List<Bitmap> loadAssetBitmaps(String folder) {
        List<Bitmap> bitmaps = new ArrayList<>();
        AssetManager am = getAssets();
        try {
            String[] fileList = am.list(folder);
            for (int i = 0; i < fileList.length; i++) {
                // Asset paths always use '/' as the separator, whatever File.separator is.
                try (InputStream stream = am.open(folder + "/" + fileList[i])) {
                    bitmaps.add(BitmapFactory.decodeStream(stream));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }


    /**
     * The scan result isn't used: the callback is empty, and any exception is only logged.
     */
    private void scanMediaFile(EditPhotoActivity activity, String path) {
        try {
            // Passing null for the MIME types leaves the scanner to work out the type from the
            // file.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout. The
     * asset lists are loaded before the adapters that receive them are built.
     */
    private void initViews() {
        knifeButton = (ImageView) findViewById(R.id.icknife);
        stickerButton = (ImageView) findViewById(R.id.icstickys);
        textStickerButton = (ImageView) findViewById(R.id.icabcs);
        framesButton = (ImageView) findViewById(R.id.quotes);
        opacityButton = (ImageView) findViewById(R.id.icopicits);
        textButton = (ImageView) findViewById(R.id.ictextviews);
        blenderButton = (ImageView) findViewById(R.id.iceffcts);
        saveButton = (ImageView) findViewById(R.id.savephoto);

        shapeList = (RecyclerView) findViewById(R.id.shapview);
        brushList = (RecyclerView) findViewById(R.id.rv_brow);
        eyesList = (RecyclerView) findViewById(R.id.rv_eyes);
        blendList = (RecyclerView) findViewById(R.id.rv_blendar);
        scarList = (RecyclerView) findViewById(R.id.rv_scar);
        eyeHideList = (RecyclerView) findViewById(R.id.rv_eyehide);
        effectList = (RecyclerView) findViewById(R.id.rv_effcts);

        toolbarText = (TextView) findViewById(R.id.ic_text);
        backButton = (ImageView) findViewById(R.id.ic_back);

        filterButton = (ImageView) findViewById(R.id.filter);

        effectOverlay = (ImageView) findViewById(R.id.neweffect);
        // The effect overlay starts dimmed at 30% opacity.
        effectOverlay.setAlpha(0.3f);
        effectImage = (ImageView) findViewById(R.id.effect);

        opacitySeekBar = (SeekBar) findViewById(R.id.ic_opicity);
        mainImage = (ImageView) findViewById(R.id.imageview);

        flipButton = (ImageView) findViewById(R.id.fliper);
        frameContainer = (FrameLayout) findViewById(R.id.frem);
        bitmapLayout = (FrameLayout) findViewById(R.id.fmbitmap);

        rotateButton = (ImageView) findViewById(R.id.rotet);
        // Shows the image chosen on the main screen; this depends on MainActivity.selectedImageUri
        // being set before this screen opens.
        mainImage.setImageURI(MainActivity.selectedImageUri);

        // Each call decodes every file in its folder on the UI thread during onCreate, before the
        // screen first draws.
        scarBitmaps = loadAssetBitmaps("abcs");
        effectBitmaps = loadAssetBitmaps("effects");
        filterBitmaps = loadAssetBitmaps("filters");
        textBitmaps = loadAssetBitmaps("texts");
        stickerBitmaps = loadAssetBitmaps("stickers");
        textBitmaps = loadAssetBitmaps("texts");

        filterThumbs = loadAssetBitmaps("thumbfilter");
        stickerThumbs = loadAssetBitmaps("thumbsticker");
        textThumbs = loadAssetBitmaps("thumbtext");


        // Each RecyclerView needs its own LayoutManager. A LayoutManager can be attached to only
        // one RecyclerView at a time, and RecyclerView throws if one is reused.
        LinearLayoutManager HorizantalLayout
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        shapeList.setLayoutManager(HorizantalLayout);

        LinearLayoutManager HorizantalLayout2
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        brushList.setLayoutManager(HorizantalLayout2);

        LinearLayoutManager HorizantalLayout3
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        eyesList.setLayoutManager(HorizantalLayout3);

        LinearLayoutManager HorizantalLayout4
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        blendList.setLayoutManager(HorizantalLayout4);

        LinearLayoutManager HorizantalLayout5
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        scarList.setLayoutManager(HorizantalLayout5);

        LinearLayoutManager HorizantalLayout6
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        eyeHideList.setLayoutManager(HorizantalLayout6);

        LinearLayoutManager HorizantalLayout7
                = new LinearLayoutManager(
                EditPhotoActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        effectList.setLayoutManager(HorizantalLayout7);


        // Panel buttons map to these lists: icknife → shapeList (filters), icstickys → brushList
        // (stickers), icabcs → eyesList (texts), quotes → scarList (abcs), iceffcts → effectList
        // (effectThumbs).
        KnifeAdapter knifeAdapter = new KnifeAdapter(this,filterBitmaps,filterThumbs);
        shapeList.setAdapter(knifeAdapter);

        StickerAdapter2 stickerAdapter = new StickerAdapter2(this,stickerBitmaps,stickerThumbs);
        brushList.setAdapter(stickerAdapter);


        StickerAdapter textStickerAdapter = new StickerAdapter(this,textBitmaps,textThumbs);
        eyesList.setAdapter(textStickerAdapter);

        ScarAdapter scarAdapter = new ScarAdapter(this,scarBitmaps);
        scarList.setAdapter(scarAdapter);
        // This adapter takes resource ids rather than decoded bitmaps, unlike the adapters above.
        EffectAdapter effectAdapter = new EffectAdapter(this,effectThumbs);
        effectList.setAdapter(effectAdapter);

    }

    /**
     * Finds the same fmbitmap view as bitmapLayout, then saves what it currently shows.
     */
    private File saveEditedPhoto(){
        FrameLayout frameLayout = findViewById(R.id.fmbitmap);
        // Passes this activity as the context for the media scan that follows the write.
        return saveLayoutToFile(EditPhotoActivity.this,frameLayout);
    }
    /**
     * Each panel button hides every list and shows one, so at most one list is on screen at a
     * time. blendList and eyeHideList are only ever hidden in this class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.icknife:
                // Toolbar titles are literal strings, not resources.
                toolbarText.setText("Galaxy");
                brushList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                eyeHideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                // opacitySeekBar is hidden in every panel case except icopicits, so leaving the
                // opacity panel also hides the slider.
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                shapeList.setVisibility(View.VISIBLE);
                break;
            case R.id.icabcs:
                toolbarText.setText("Text Sticker");
                brushList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                eyeHideList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                eyesList.setVisibility(View.VISIBLE);
                scarList.setVisibility(View.GONE);
                break;
            case R.id.icstickys:
                toolbarText.setText("Sticker");
                shapeList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                eyeHideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                brushList.setVisibility(View.VISIBLE);
                scarList.setVisibility(View.GONE);
                break;
            case R.id.icopicits:
                toolbarText.setText("OPICITY");
                brushList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                eyeHideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                // This comes after the GONE call above in the same case, so the seek bar ends up
                // visible.
                opacitySeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ictextviews:
                Toast.makeText(EditPhotoActivity.this, "Edit TExt", Toast.LENGTH_SHORT).show();
                // Opens TextActivity on top of this screen without finishing it, and leaves the
                // current panel and lists as they were.
                Intent intent=new Intent(getApplicationContext(),TextActivity.class);
                startActivity(intent);
                break;

            case R.id.iceffcts:
                toolbarText.setText("Chance Blender");
                brushList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                eyeHideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                effectList.setVisibility(View.VISIBLE);
                break;
            case R.id.quotes:
                toolbarText.setText("Frames");
                brushList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                eyeHideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.VISIBLE);
                break;
            case R.id.filter:
                Toast.makeText(EditPhotoActivity.this, "Choose Filter", Toast.LENGTH_SHORT).show();
                // FilterImageActivity reads mainImage from the static field and, on its done
                // button, replaces mainImage's colour filter.
                Intent intent1=new Intent(getApplicationContext(),FilterImageActivity.class);
                startActivity(intent1);
                break;

            case R.id.rotet:
                toolbarText.setText("Rotation");
                // The rotation is applied before the field is increased, so the view and the field
                // agree after each tap (0 to 90, 90 to 180). The angle never wraps, so four taps
                // leave 360, and 450 looks the same as 90.
                mainImage.setRotation(rotationAngle+90);
                rotationAngle+=90;
                break;
            case R.id.fliper:
                toolbarText.setText("Flip");
                // Flipping toggles scaleX between -1 and 1 and works on top of any rotation,
                // because scale and rotation are separate view properties.
                if(flipped == false){
                    mainImage.setScaleX(-1);
                    flipped = true;
                }else{
                    mainImage.setScaleX(1);
                    flipped = false;
                }

                break;
            // Edit mode on the sticker and the text view is switched off before the layout is
            // drawn to a bitmap, so the saved image is taken with editing turned off.
            case R.id.savephoto:
                Toast.makeText(EditPhotoActivity.this,"Photo Save To Gallery", Toast.LENGTH_SHORT).show();
                if (EditPhotoActivity.currentSticker != null) {
                    EditPhotoActivity.currentSticker.setInEdit(false);
                }
                if (EditPhotoActivity.customTextView != null) {
                    EditPhotoActivity.customTextView.setInEdit(false);
                }
                // Runs synchronously before either branch below, so the file has already been
                // written when GallerySaveActivity starts.
                savedFile = saveEditedPhoto();

                // Both branches end on the gallery save screen. This one opens it directly; the
                // other reaches it from the listener's onAdClosed callback.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else {

                    Intent intent10 = new Intent(EditPhotoActivity.this,GallerySaveActivity.class);
                    startActivity(intent10);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the first layout pass already runs without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editphoto);

        getSupportActionBar().hide();
        MobileAds.initialize(this, getString(R.string.app_id));
        adView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once per creation and is never reloaded here.
        adView.loadAd(adRequest);

        // The listener below is set once, here, so every later ad callback from this object
        // reaches it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.i2));
        // Loading starts right away, so an ad may already be ready by the first save tap;
        // otherwise save skips the ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override public void onAdClosed() {
                // reload the next ad, then continue to the saved photo screen
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // After the ad, every save ends here. The reload above runs first so the next save
                // can show an ad too.
                Intent intent = new Intent(EditPhotoActivity.this, GallerySaveActivity.class);
                startActivity(intent);
            }
        });


        // Must run before the listeners below are attached, because the views they use are null
        // until initViews finds them.
        initViews();

        // A touch on the container drops edit mode on the current sticker and text. Returning
        // false leaves the event unconsumed, so normal touch handling continues.
        frameContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (EditPhotoActivity.currentSticker != null) {
                    EditPhotoActivity.currentSticker.setInEdit(false);
                }
                if (EditPhotoActivity.customTextView != null) {
                    EditPhotoActivity.customTextView.setInEdit(false);
                }
                return false;
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // i * 2 is an int, so this calls ImageView.setAlpha(int), which takes an image
                // alpha from 0 to 255 rather than View.setAlpha(float). Progress 50 gives 100 of
                // 255.
                mainImage.setAlpha(i * 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // All eleven buttons go to the shared onClick, which tells them apart by view id. A button
        // without a case there does nothing.
        knifeButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textStickerButton.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        blenderButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        framesButton.setOnClickListener(this);

        // Back finishes without saving. The static view fields still refer to this instance's
        // views after it finishes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
