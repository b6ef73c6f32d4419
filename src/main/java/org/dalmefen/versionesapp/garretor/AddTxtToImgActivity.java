/*
 * Lets the user pick verses from the current chapter and a background picture, shows the picked
 * text over that picture, and shares a JPEG snapshot of the area. onCreate reads the book,
 * chapter, version and any earlier selection from App's static state, then loads the chapter
 * through VerseViewModel. The selection lives in three App lists that are kept in step: the
 * selected texts, the BookInfo entries and the SelectedPassage entries. Tapping a verse adds it to
 * or removes it from all three, then rebuilds the two text views from them. The share button draws
 * captureLayout into a bitmap, writes it to one fixed file and sends it through a FileProvider
 * URI, while the home button clears the three lists before returning to MainActivity.
 */
package org.dalmefen.versionesapp.garretor;

import app.verses.ImageItem;
import app.verses.ImageListAdapter;
import app.verses.VerseAdapter;
import app.bible.Verse;
import app.bible.VerseViewModel;
import app.bible.VerseViewModelFactory;
import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import core.LayoutRes;
import core.StringRes;
import core.StyleRes;
import app.resources2.ViewIds;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import entities.BookInfo;
import entities.SelectedPassage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ads.AdsManager;
import util.ItemClickListener;

public class AddTxtToImgActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Set to true just before the app details settings screen is opened from the storage
     * permission dialog.
     */
    public boolean returnedFromSettings = false;
    /**
     * Created on first use in requestStoragePermission; it holds one boolean per permission name,
     * which becomes true once a request for that permission has been made.
     */
    public SharedPreferences permissionPrefs;
    /**
     * Background choices filled by loadImageItems. Index 0 is shown as the preview when the screen
     * opens.
     */
    private List<ImageItem> imageItems;
    protected AppSettings settings;
    protected VerseViewModel verseViewModel;


    private int versionId;
    private int bookId;
    private String bookName;
    private int chapter;
    private int[] bookIds;
    public RecyclerView verseList;
    public RecyclerView imageList;
    public VerseAdapter verseAdapter;
    private ImageListAdapter imageAdapter;
    public AppCompatTextView selectedVersesText;
    public AppCompatTextView selectedInfoText;
    private ConstraintLayout captureLayout;
    private Verse selectedVerse;
    /**
     * The list most recently delivered by the chapter observer. Verse clicks index into it by
     * adapter position, so it has to be the same list that verseAdapter shows.
     */
    private List<Verse> verses;
    public FloatingActionButton shareButton;
    public AppCompatImageView previewImage;
    public AppCompatImageView homeButton;

    /**
     * Text size setting read from AppSettings and passed to VerseAdapter.
     */
    private int fontSizeIndex;

    /**
     * Exact, case-sensitive linear search using contentEquals. An empty list returns false. It
     * decides whether a tapped verse is being added or removed.
     */
    public static boolean containsText(List<String> list, String searchString) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contentEquals(searchString)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on book, chapter and verse number. Returns the first hit, or -1 for no match or an
     * empty list.
     */
    private int indexOfVerseId(List<SelectedPassage> list, int book, int chapter, int verse) {

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // versionId is not part of the match, so the same book, chapter and verse picked
                // under another version also matches.
                if (list.get(i).getBook() == book && list.get(i).getChapter() == chapter && list.get(i).getVerse() == verse) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Finds the first BookInfo whose text equals verseText, or returns -1. If two entries have the
     * same text, the first one is returned each time.
     */
    private int indexOfVerseText(List<BookInfo> list, String verseText) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getText().contentEquals(verseText)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Clears the list first so a repeated call does not duplicate entries, then adds 26 drawables
     * in a fixed order titled img1 to img26. imageItems must already exist, so onCreate creates it
     * before calling this.
     */
    private void loadImageItems() {

        if (imageItems.size() > 0)
        {
            imageItems.clear();
        }

        // Passing null as the theme loads each drawable without applying a theme.
        imageItems.add(new ImageItem("img1", getResources().getDrawable(DrawableRes.img1,null)));
        imageItems.add(new ImageItem("img2", getResources().getDrawable(DrawableRes.img2,null)));
        imageItems.add(new ImageItem("img3", getResources().getDrawable(DrawableRes.img3,null)));
        imageItems.add(new ImageItem("img4", getResources().getDrawable(DrawableRes.img4,null)));
        imageItems.add(new ImageItem("img5", getResources().getDrawable(DrawableRes.img5,null)));
        imageItems.add(new ImageItem("img6", getResources().getDrawable(DrawableRes.img6,null)));
        imageItems.add(new ImageItem("img7", getResources().getDrawable(DrawableRes.img7,null)));
        imageItems.add(new ImageItem("img8", getResources().getDrawable(DrawableRes.img8,null)));
        imageItems.add(new ImageItem("img9", getResources().getDrawable(DrawableRes.img9,null)));
        imageItems.add(new ImageItem("img10", getResources().getDrawable(DrawableRes.img10,null)));
        imageItems.add(new ImageItem("img11", getResources().getDrawable(DrawableRes.img11,null)));
        imageItems.add(new ImageItem("img12", getResources().getDrawable(DrawableRes.img12,null)));
        imageItems.add(new ImageItem("img13", getResources().getDrawable(DrawableRes.img13,null)));
        imageItems.add(new ImageItem("img14", getResources().getDrawable(DrawableRes.img14,null)));
        imageItems.add(new ImageItem("img15", getResources().getDrawable(DrawableRes.img15,null)));
        imageItems.add(new ImageItem("img16", getResources().getDrawable(DrawableRes.img16,null)));
        imageItems.add(new ImageItem("img17", getResources().getDrawable(DrawableRes.img17,null)));
        imageItems.add(new ImageItem("img18", getResources().getDrawable(DrawableRes.img18,null)));
        imageItems.add(new ImageItem("img19", getResources().getDrawable(DrawableRes.img19,null)));
        imageItems.add(new ImageItem("img20", getResources().getDrawable(DrawableRes.img20,null)));
        imageItems.add(new ImageItem("img21", getResources().getDrawable(DrawableRes.img21,null)));
        imageItems.add(new ImageItem("img22", getResources().getDrawable(DrawableRes.img22,null)));
        imageItems.add(new ImageItem("img23", getResources().getDrawable(DrawableRes.img23,null)));
        imageItems.add(new ImageItem("img24", getResources().getDrawable(DrawableRes.img24,null)));
        imageItems.add(new ImageItem("img25", getResources().getDrawable(DrawableRes.img25,null)));
        imageItems.add(new ImageItem("img26", getResources().getDrawable(DrawableRes.img26,null)));
    }

    /**
     * Renders the view at its current on-screen size into a new ARGB_8888 bitmap, which uses 4
     * bytes per pixel. For example, a 1080 by 1080 view needs 1080*1080*4 = 4,665,600 bytes. A
     * view with zero width or height makes createBitmap throw.
     */
    public Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Lays the view out again at its existing bounds so it is measured and positioned before
        // drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

        // Draws the view and its children onto the canvas, which fills b.
        v.draw(c);

        return b;
    }


    /**
     * Static, so it is shared by all instances. saveBitmapToFile sets it and the share handler
     * only logs it.
     */
    private static String imagePath;

    /**
     * Compresses to JPEG at quality 90 in memory, then writes the bytes to BibliaDown/img.jpg
     * under the app's external downloads directory. The name is fixed, so each share overwrites
     * the previous image. Failures surface as IOException to the caller.
     */
    public File saveBitmapToFile(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File dir = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+ File.separator + "BibliaDown");
        System.out.println("FOLDER PATH IS: "+dir.getAbsolutePath());

        // A failed mkdirs is only logged. The file calls below then throw IOException, which the
        // share handler catches.
        if(!dir.exists()){
            System.out.println("FOLDER NOT EXISTS");
            if(dir.mkdirs()) {
                System.out.println("CREATED");
            }
            else{
                System.out.println("NOT CREATED");
            }
        }

        File imageFile = new File(dir.getAbsolutePath(),"img.jpg");

        imagePath = "file://"+dir+"/img.jpg";

        // Returns false when the file already exists. That case is harmless because
        // FileOutputStream truncates the file anyway.
        imageFile.createNewFile();
        // try-with-resources closes the stream even when write throws.
        try (FileOutputStream fileOut = new FileOutputStream(imageFile)) {
            fileOut.write(bytes.toByteArray());
        }

        return imageFile;
    }

    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    /**
     * Has three paths. If Android says a rationale should be shown, a dialog explains why and its
     * Aceptar button requests with code 200. Otherwise, if the stored flag for this permission is
     * false, it requests at once with code 100. If the flag is already true, a dialog offers the
     * app details settings screen. For example, on a first call the flag is false, so the system
     * prompt appears. If the user then denies with "don't ask again", a later call finds no
     * rationale and the flag set, and so shows the settings dialog.
     */
    public void requestStoragePermission(final Activity activity, final String permission) {

        String rational = "Esta aplicación necesita permiso de almacenamiento para escribir datos en nuestro teléfono...";
        String deniedMessage = "Esta aplicación necesita permiso de almacenamiento para escribir datos en su teléfono...";
        String requestMessage = "Necesito permiso de almacenamiento...";

        if (permissionPrefs == null) {
            permissionPrefs = getSharedPreferences("permissionWriteStatus", MODE_PRIVATE);
        }


        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleRes.alertDialogTheme);
            builder.setTitle(requestMessage);
            builder.setMessage(rational);
            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Only code 200 is acted on in onRequestPermissionsResult, so a denial here
                    // leads back into this method.
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, 200);

                }
            });

            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            if (permissionPrefs == null || !permissionPrefs.getBoolean(permission, false)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 100);

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleRes.alertDialogTheme);
                builder.setTitle(requestMessage);
                builder.setMessage(deniedMessage);
                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        returnedFromSettings = true;
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        // Request code 15 identifies the return from the settings screen.
                        startActivityForResult(i, 15);
                        Toast.makeText(getBaseContext(), "Vaya a Permisos para otorgar permiso de almacenamiento", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        }


        // Runs after every path, whatever the user chooses, so any later call that needs no
        // rationale goes to the settings dialog. apply writes asynchronously.
        if (permissionPrefs != null) {
            SharedPreferences.Editor editor = permissionPrefs.edit();
            editor.putBoolean(permission, true);
            editor.apply();

        }
    }


    /**
     * Only request code 200 is handled. An empty grantResults array, which means the request was
     * interrupted, counts as a denial. A denial calls requestStoragePermission again, so the
     * rationale dialog can appear repeatedly until the user grants the permission or taps
     * Cancelar.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Ahora puedes compartir", Toast.LENGTH_SHORT).show();
            } else {
                requestStoragePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    /**
     * super finishes this screen, then MainActivity is started. Unlike the home button, the three
     * App selection lists are kept.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(LayoutRes.activityAddTxtToImg);

        settings = new AppSettings(this);
        bookIds = settings.getBookArray();


        bookId = App.getBook();
        chapter = App.getChapter();
        bookName = App.getBookName();
        versionId = App.getVersionIndex();

        System.out.println("CHAPTER IS: "+chapter);

        // A stored chapter of 0 is moved to 1, so the chapter load below asks for chapter 1.
        if (chapter == 0)
        {
            chapter += 1;
        }


        System.out.println("BOOK IS: "+bookId);
        System.out.println("CHAPTER IS: "+chapter);
        System.out.println("BOOK NAME IS: "+bookName);
        System.out.println("VERSION IS: "+versionId);

        fontSizeIndex = settings.getTextSize();

        //init viewmodel with version selected
        verseViewModel = ViewModelProviders.of(this, new VerseViewModelFactory(getApplication(), versionId)).get(VerseViewModel.class);

        Window window = getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes.statusBar));



        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The margin is given in pixels.
        toolbar.setTitleMarginStart(80);
        toolbar.setTitle(getResources().getString(StringRes.activityTitle));
        toolbar.setTitleTextColor(getResources().getColor(ColorRes.toolbarTitle,null));
        captureLayout = findViewById(ViewIds.captureLayout);
        homeButton = findViewById(ViewIds.homeButton);
        previewImage = findViewById(ViewIds.previewImage);
        selectedVersesText = findViewById(ViewIds.selectedVersesText);
        selectedInfoText = findViewById(ViewIds.selectedInfoText);
        shareButton = findViewById(ViewIds.shareButton);
        // Must be created before loadImageItems, which adds to it.
        imageItems = new ArrayList<>();

        verseList = findViewById(ViewIds.verseList);
        imageList = findViewById(ViewIds.imageList);

        loadImageItems();

        // Safe to index 0 because loadImageItems has just added 26 items.
        previewImage.setImageDrawable(imageItems.get(0).getIcon());

        System.out.println("SIZE ON SELECTION IS: "+App.getBookInfos().size());
        // Restores an earlier selection when the screen opens. For example, texts "A" and "B" with
        // book name "Juan", chapter 3 and verses 5 and 7 give "A\nB\n" and "Juan 3: 5,7,", each
        // ending with a trailing separator.
        StringBuilder sb = null;
        if (App.getBookInfos().size() > 0)
        {

            sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < App.getBookInfos().size(); i++)
            {
                sb.append(App.getBookInfos().get(i).getText());
                sb.append("\n");

            }


            for (int i = 0; i < App.getSelectedPassages().size(); i++)
            {
                // The book name and chapter come from the first entries only. Index i of bookInfos
                // is read here, so both lists are assumed to have the same order.
                if (i == 0)
                {
                    sb2.append(App.getBookInfos().get(i).getBookName()+" ");
                    sb2.append(App.getSelectedPassages().get(i).getChapter()+": ");
                }
                sb2.append(App.getSelectedPassages().get(i).getVerse());
                sb2.append(",");
            }

            selectedVersesText.setText(sb.toString());
            selectedInfoText.setText(sb2.toString());

        }



        imageAdapter = new ImageListAdapter(this);
        imageList.setHasFixedSize(true);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter);
        // The adapter receives the same list object that loadImageItems filled.
        imageAdapter.submitList(imageItems);
        imageAdapter.setOnItemClickListener(new ImageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ImageItem imageItem) {

                System.out.println("NAME: " + imageItem.getTitle() + "DRAWABLE IS: "+imageItem.getIcon());
                // Clearing the image first makes the view update even when the drawable is the one
                // already shown, because setImageDrawable skips work when given the same drawable.
                previewImage.setImageDrawable(null);
                previewImage.setImageDrawable(imageItem.getIcon());

            }
        });


        // Created before the refresh observer below, which calls notifyDataSetChanged on it.
        verseAdapter = new VerseAdapter(this, fontSizeIndex);

        // Check if need to refresh
        App.getVerseRefresh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                // Only true causes a redraw. The flag is then set back to false so the same
                // request is not handled twice.
                if (refresh) {
                    verseAdapter.notifyDataSetChanged();
                    App.setVerseRefresh(false);
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        verseList.setLayoutManager(linearLayoutManager);
        verseList.setAdapter(verseAdapter);


        // Each delivered list replaces both the adapter data and verses, and the list scrolls back
        // to the top.
        verseViewModel.loadChapter(bookId, chapter).observe(this, new Observer<List<Verse>>() {
            @Override
            public void onChanged(List<Verse> loadedVerses) {
                verseAdapter.setVerses(loadedVerses);
                verseList.scrollToPosition(0);
                verses = loadedVerses;

                // An IndexOutOfBoundsException during notification is caught and only printed.
                try{
                    verseAdapter.notifyDataSetChanged();
                }catch (IndexOutOfBoundsException exception){
                    exception.printStackTrace();
                }

            }
        });

        verseList.addOnItemTouchListener(new ItemClickListener(this, verseList, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                System.out.println("MAIN FRAGMENT RECYCLER CLICK IS CALLED: "+position);

                // Both views are blanked first. If the selection is empty after a removal, the
                // early return leaves them blank.
                selectedVersesText.setText("");
                selectedInfoText.setText("");


                // Indexes the loaded list by adapter position, so it depends on verses matching
                // what is on screen.
                selectedVerse = verses.get(position);

                // Date.toString gives the first field of the new BookInfo.
                final String timeStamp = new Date().toString();

                System.out.println("BIBLE V IS: "+selectedVerse.getVerse());

                // Membership is decided by verse text, not by book, chapter and verse. Two verses
                // with identical text therefore count as one selection.
                boolean contains = containsText(App.getSelectedTexts(), selectedVerse.getText());


                System.out.println("IS THERE IS: "+contains);

                StringBuilder sb = null;
                // Appends to the three App lists in the same order, so index i refers to the same
                // verse in each.
                if (!contains) {

                    App.addSelectedText(selectedVerse.getText());

                    BookInfo bookInfo = new BookInfo(timeStamp,"", "",selectedVerse.getText(),bookName);
                    App.addBookInfo(bookInfo);

                    // Stores the version, book, chapter and verse number, plus the adapter
                    // position that was clicked.
                    SelectedPassage selectedPassage = new SelectedPassage(
                            versionId,
                            selectedVerse.getBook(),
                            selectedVerse.getChapter(),
                            selectedVerse.getVerse(),
                            position);

                    App.addSelectedPassage(selectedPassage);

                    verseAdapter.notifyDataSetChanged();

                    // Rebuilds both views in the same format as in onCreate. The else branch
                    // returns without filling the views.
                    if (App.getBookInfos().size() > 0)
                    {

                        sb = new StringBuilder();
                        StringBuilder sb2 = new StringBuilder();
                        for (int i = 0; i < App.getBookInfos().size(); i++)
                        {
                            sb.append(App.getBookInfos().get(i).getText());
                            sb.append("\n");

                        }


                        for (int i = 0; i < App.getSelectedPassages().size(); i++)
                        {
                            if (i == 0)
                            {
                                sb2.append(App.getBookInfos().get(i).getBookName()+" ");
                                sb2.append(App.getSelectedPassages().get(i).getChapter()+": ");
                            }
                            sb2.append(App.getSelectedPassages().get(i).getVerse());
                            sb2.append(",");
                        }


                        selectedVersesText.setText(sb.toString());
                        selectedInfoText.setText(sb2.toString());
                    }
                    else {
                        return;
                    }


                }
                else {

                    // Each list is pruned by its own key: texts by value, book infos by matching
                    // text, and passages by book, chapter and verse number.
                    App.getSelectedTexts().remove(selectedVerse.getText());
                    int verseIndex = indexOfVerseText(App.getBookInfos(), selectedVerse.getText());
                    if (verseIndex != -1)
                    {
                        // Removed through the field directly. Nothing is removed when the text is
                        // not found.
                        App.bookInfos.remove(verseIndex);
                    }


                    int passageIndex = indexOfVerseId(App.getSelectedPassages(), selectedVerse.getBook(), selectedVerse.getChapter(), selectedVerse.getVerse());
                    if (passageIndex != -1)
                    {
                        App.selectedPassages.remove(passageIndex);
                    }

                    verseAdapter.notifyDataSetChanged();

                    // After a removal the remaining entries are shown again, and an emptied
                    // selection leaves both views blank.
                    if (App.getBookInfos().size() > 0)
                    {
                        sb = new StringBuilder();
                        StringBuilder sb2 = new StringBuilder();
                        for (int i = 0; i < App.getBookInfos().size(); i++)
                        {
                            sb.append(App.getBookInfos().get(i).getText());
                            sb.append("\n");

                        }

                        for (int i = 0; i < App.getSelectedPassages().size(); i++)
                        {
                            if (i == 0)
                            {
                                sb2.append(App.getBookInfos().get(i).getBookName()+" ");
                                sb2.append(App.getSelectedPassages().get(i).getChapter()+": ");
                            }
                            sb2.append(App.getSelectedPassages().get(i).getVerse());
                            sb2.append(",");
                        }

                        selectedVersesText.setText(sb.toString());
                        selectedInfoText.setText(sb2.toString());
                    }
                    else {
                        return;
                    }

                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        // onclick listener para el boton que se encarga de compartir la vista en formato imagen
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Log","android 10 no necesita permisos");
                Bitmap bitmap = captureView(captureLayout);
                try {
                    File shareFile = saveBitmapToFile(bitmap);
                    System.out.println("PATH IS: "+ imagePath);
                    System.out.println("PACKAGE NAME IS: "+getPackageName());
                    System.out.println("PACKAGE NAME IS: "+getApplicationContext().getPackageName());


                    // FileProvider.getUriForFile needs a provider declared with this authority
                    // whose paths cover the file. Otherwise it throws IllegalArgumentException,
                    // which the IOException catch below does not handle.
                    String authority = getPackageName()+".fileprovider";
                    String descriptionText = "Descubre más ❤️ contenido de Bendición en: https://play.google.com/store/apps/details?id="+getPackageName() ;
                    Uri contentUri = FileProvider.getUriForFile(AddTxtToImgActivity.this, authority, shareFile);

                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    // These flags let the receiving app open the content URI without storage
                    // permission.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, descriptionText);

                    // The chooser lets the user pick the target app each time.
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));

                    System.out.println("FILE PATH IS:"+shareFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(AddTxtToImgActivity.this, "No se pudo guardar la imagen", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // boton que al dar click regresa al activity mainActivity
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears all three selection lists together so the next visit starts with nothing
                // selected.
                App.getSelectedTexts().clear();
                App.getBookInfos().clear();
                App.getSelectedPassages().clear();

                Intent intent = new Intent(AddTxtToImgActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh
                // task, removing this screen and everything under it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });


        //ANUNCIO BANNER
        AdView adView = findViewById(ViewIds.adView);
        // Loads a banner into the adView from the layout through the shared AdsManager instance.
        AdsManager.getInstance(getApplicationContext()).loadBanner(adView);
    }


}
