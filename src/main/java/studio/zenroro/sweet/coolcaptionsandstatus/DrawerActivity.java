/*
 * Builds a square caption editor: a background image in a frame, with a text view laid over it
 * whose colour, size, font, position and background opacity are cycled by toolbar buttons, while a
 * horizontal list picks the background or opens the gallery. Long-pressing the text loads every
 * row of the "contents" table and opens a dialog for editing the caption. The Save and Share menu
 * items draw the frame into a bitmap through captureLayout and write it as a JPEG. On Android 10
 * and lower, a missing storage permission records pendingAction (0 save, 1 share, 2 pick) so that
 * onRequestPermissionsResult can replay that step once the permission is granted. Picked pictures
 * come back through onActivityResult, and back and up navigation show an interstitial ad when one
 * is held.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import unnamed.DialogExitClickListener;
import unnamed.DialogDoneClickListener;
import unnamed.ImageSelectListener;
import unnamed.InterstitialCallback;
import unnamed.ItemClickTouchListener;
import unnamed.RandomTextClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ContentsDatabaseHelper;
import unnamed.TextEntry;
import unnamed.BackgroundImages;

public class DrawerActivity extends AppCompatActivity {

    /**
     * Base request code; every permission request and gallery pick uses defaultRequestCode + 1, so
     * onActivityResult and onRequestPermissionsResult both filter on that single value.
     */
    public static final int defaultRequestCode = 0;

    public TextView tv;
    public ImageView mainImg, blurImg, textSizeImg, textFontImg, textColorImg, changePositionImg;
    public FrameLayout frameLayout;

    /**
     * Opacity applied to mainImg; starts at 1.0 and then cycles 0.3, 0.4 … 1.0 in the opacity
     * handler.
     */
    public double alpha;
    /**
     * fontIndex indexes fonts (0..6), colorIndex cycles 0..9, textSize is in sp (14..42), and
     * positionIndex is taken mod 9 to choose one of nine slots. pendingAction records which step
     * waits on permission: 0 save, 1 share, and 2 or any other value pick a picture.
     */
    public int fontIndex, colorIndex, textSize, positionIndex,  pendingAction;
    public Typeface typeOne, typeTwo, typeThree, typeFour, typeFive, typeSix;
    public Typeface[] fonts;

    public RecyclerView rvImages;
    /**
     * currentSelectedItem is the randomly chosen starting background; width is the screen width in
     * pixels, used for both sides of the square frame.
     */
    public int currentSelectedItem, width;
    /**
     * Holds the most recent add-text dialog; a new one replaces it on every long press.
     */
    public AlertDialog dialog = null;
    public Animation animZoomin;
    /**
     * Initial caption, taken from the launching intent or set to the placeholder prompt.
     */
    public String textContent = "";

    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the status and navigation bar colours
        // below to take effect.
        Window window = getWindow();
        // change status bar and navigation bar color to Black
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        window.setNavigationBarColor(getResources().getColor(R.color.colorBlack));

        // The display width is read before layout so the frame can be sized width × width further
        // down.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;

        setContentView(R.layout.activity_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar_drawer);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.title_drawer);
        title.setText(R.string.drawable_activity_title);

        // The caption arrives in a Bundle extra named "data" under the key "tv_content_quotes"; a
        // missing bundle or a missing key both fall back to the same placeholder.
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("data");

        animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);

        if(data!=null)
        {
            textContent = data.getString("tv_content_quotes", "Press & hold to add text");
        }else{
            textContent = "Press & hold to add text";
        }
       // The up arrow enabled here is handled by the toolbar navigation listener set just below.
       ActionBar actionBar = getSupportActionBar();
        //Now Get Actionbar using getSupportActionBar() method.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an interstitial is held it is shown and the activity stays open; only
                // without one does the arrow finish the activity.
                if(interstitialAd!=null)
                {
                    interstitialAd.show(DrawerActivity.this);
                }else{
                    finish();
                }

            }
        });

        frameLayout =  findViewById(R.id.frame_layout_drawer);
        mainImg =  findViewById(R.id.img_drawer);
        blurImg =  findViewById(R.id.img_drawer_blur);
        textSizeImg = findViewById(R.id.img_drawer_text_size);
        textFontImg = findViewById(R.id.img_drawer_text_font);
        textColorImg = findViewById(R.id.img_drawer_text_color);
        changePositionImg = findViewById(R.id.img_drawer_change_position);
        tv = findViewById(R.id.text_view_img_drawer);
        tv.setText(textContent);

        rvImages = findViewById(R.id.drawer_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        rvImages.setLayoutManager(linearLayoutManager);
        rvImages.setHasFixedSize(true);

        // Initialize RecyclerView Adapter
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(this);
        rvImages.setAdapter(imageGridAdapter);


        // set default options
        alpha = 1.0;
        // Defaults: fontIndex 3 selects fonts/4.ttf, and positionIndex 4 matches the centre slot
        // of the position switch, so the first position click moves the text to centre-right (4 +
        // 1 = 5).
        fontIndex = 3;
        colorIndex = 0;
        textSize = 18;
        positionIndex = 4;

        // Seven typefaces are loaded once; their array order 0..6 is exactly the range the font
        // button cycles through.
        typeOne = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        typeTwo = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        typeThree = Typeface.createFromAsset(getAssets(), "fonts/3.ttf");
        typeFour =  Typeface.createFromAsset(getAssets(), "fonts/4.ttf");
        typeFive = Typeface.createFromAsset(getAssets(), "fonts/5.ttf");
        typeSix = Typeface.createFromAsset(getAssets(), "fonts/6.ttf");
        Typeface typeSeven = Typeface.createFromAsset(getAssets(), "fonts/7.ttf");
        fonts = new Typeface[]{typeOne, typeTwo, typeThree, typeFour, typeFive, typeSix, typeSeven};

        mainImg.setAlpha((float) alpha);
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
        tv.setTextSize(textSize);
        tv.setTypeface(fonts[fontIndex]);

        // The frame is made a centred square the width of the screen, so saved and shared bitmaps
        // are square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(params);

        // nextInt(27) yields 0..26; the chosen background is shown and the list is scrolled so its
        // thumbnail is visible.
        Random random = new Random();
        currentSelectedItem = random.nextInt(27);

        mainImg.setImageResource(BackgroundImages.images[currentSelectedItem]);
        rvImages.scrollToPosition(currentSelectedItem);

        rvImages.addOnItemTouchListener(new ItemClickTouchListener(this, new ImageSelectListener() {
            // Positions below 28 index BackgroundImages.images directly; any higher position is
            // treated as the add-picture entry. On Android 11 or higher the picker opens at once;
            // on older versions a missing permission stores pendingAction 2, and the picker is
            // relaunched from onRequestPermissionsResult.
            @Override
            public void onItemClick(int position) {

                // Handle the image selection logic here
                if (position < 28) {
                    // User selected a background image
                    mainImg.setImageResource(BackgroundImages.images[position]);
                } else {
                    // User selected the "add background" option
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // For devices running Android 11 or higher, no storage permission is requested
                        Toast.makeText(getApplicationContext(), "Select a picture from your phone", Toast.LENGTH_SHORT).show();
                        Intent ie = new Intent(Intent.ACTION_PICK);
                        ie.setType("image/*");
                        startActivityForResult(ie, defaultRequestCode + 1);
                    } else {
                        // For devices running Android 10 or lower
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            pendingAction = 2;
                            ActivityCompat.requestPermissions(DrawerActivity.this,
                                    new String[]{WRITE_EXTERNAL_STORAGE},
                                    defaultRequestCode + 1);
                        } else {
                            Toast.makeText(getApplicationContext(), "Select a picture from your phone", Toast.LENGTH_SHORT).show();
                            Intent ie = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(ie, defaultRequestCode + 1);
                        }
                    }
                }

                // The zoom animation plays on the tapped item; requireNonNull throws if no view
                // holder is currently laid out at that position.
                RecyclerView.ViewHolder currentViewHolder = rvImages.findViewHolderForAdapterPosition(position);
                View currentView = Objects.requireNonNull(currentViewHolder).itemView;
                currentView.startAnimation(animZoomin);
            }
        }));

        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // get database data every time
                ContentsDatabaseHelper dbHelper = new ContentsDatabaseHelper(DrawerActivity.this);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ArrayList<TextEntry> textEntries = new ArrayList<>();
                String tableName = "contents";
                Cursor cursor = db.query(tableName, null, null, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        cursor.getInt(2);
                        int favorite = cursor.getInt(3);
                        TextEntry textEntry = new TextEntry(id, favorite, name);
                        textEntries.add(textEntry);
                    }
                    cursor.close();
                }
                // The cursor and helper are closed only after the loop, because the cursor's rows
                // are consumed while the database is open.
                dbHelper.close();

                // create dialog to add text
                AlertDialog.Builder builder = new AlertDialog.Builder(DrawerActivity.this);
                LayoutInflater layoutInflater = getLayoutInflater();
                // pass null as the parent view because its going in the dialog layout
                View alert = layoutInflater.inflate(R.layout.dailog_add_text, null);
                builder.P.mView = alert;

                ImageView random = alert.findViewById(R.id.dialog_random_text);
                ImageView exit = alert.findViewById(R.id.dialog_exit);
                EditText content = alert.findViewById(R.id.dialog_content);
                TextView done = alert.findViewById(R.id.dialog_done);
                // random text button
                random.setOnClickListener(new RandomTextClickListener(DrawerActivity.this, textEntries, content));

                // exit button
                exit.setOnClickListener(new DialogExitClickListener(DrawerActivity.this));

                // done button
                done.setOnClickListener(new DialogDoneClickListener(DrawerActivity.this, content));

                dialog = builder.create();
                dialog.show();
                return true;
            }
        });

        // Text Color Button Click Handler
        textColorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textColorImg.startAnimation(animZoomin);

                // Ten states: 0 sets white, 1 sets black, and 2..9 each produce a new random
                // colour. For example, a click at 9 wraps to 0 and the text returns to white.
                colorIndex = (colorIndex < 9) ? colorIndex + 1 : 0;

                if (colorIndex ==0) {
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                } else if (colorIndex ==1) {
                    tv.setTextColor(getResources().getColor(R.color.colorBlack));
                } else {
                    Random rnd = new Random();
                    // Alpha 255 keeps the colour fully opaque; each RGB channel is drawn from
                    // 0..255.
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                    tv.setTextColor(color);
                }
            }
        });


        // Font Size Button Click Handler
        textSizeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textSizeImg.startAnimation(animZoomin);
                // Steps of 2 sp: 18 → 20 → … → 42, and the next click after 42 drops to 14.
                textSize = ((textSize < 42)) ? textSize + 2 : 14;
                tv.setTextSize(textSize);
            }
        });


        // Font Button Click Handler
        textFontImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textFontImg.startAnimation(animZoomin);
                // Wraps after index 6, matching the seven-element fonts array.
                fontIndex = (fontIndex < 6) ? fontIndex + 1 : 0;
                tv.setTypeface(fonts[fontIndex]);

            }
        });


        // change text position
        changePositionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changePositionImg.startAnimation(animZoomin);

                // gravity aligns the lines inside the text view. Left-column slots switch it to
                // LEFT and right-column slots to RIGHT, while the middle column keeps CENTER.
                int gravity = Gravity.CENTER;
                // positionIndex only ever increases; the mod 9 below turns it into a slot, for
                // example 4 → 5 → … → 8 → 9 (slot 0, top left).
                positionIndex ++;
                // Fresh WRAP_CONTENT params on each click replace the previous ones, so only the
                // newest frame gravity applies.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // Slots run row by row: 0–2 top, 3–5 middle, 6–8 bottom, each row ordered left,
                // centre, right.
                switch (positionIndex%9)
                {
                    case 0:
                        params.gravity = Gravity.TOP | Gravity.LEFT;
                        gravity = Gravity.LEFT;
                        break;

                    case 1:
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        break;

                    case 2:
                        params.gravity = Gravity.TOP | Gravity.RIGHT;
                        gravity = Gravity.RIGHT;
                        break;

                    case 3:
                        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        gravity = Gravity.LEFT;
                        break;

                    case 4:
                        params.gravity = Gravity.CENTER;
                        break;

                    case 5:
                        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                        gravity = Gravity.RIGHT;
                        break;

                    case 6:
                        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                        gravity = Gravity.LEFT;
                        break;

                    case 7:
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        break;

                    case 8:
                        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                        gravity = Gravity.RIGHT;
                        break;

                    default:
                        break;
                }
                // Layout gravity places the text view inside the frame, and setGravity aligns its
                // wrapped lines to the same side.
                tv.setLayoutParams(params);
                tv.setGravity(gravity);
            }
        });


        // change bg opacity
        blurImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurImg.startAnimation(animZoomin);
                // 1.0 wraps to 0.3, then each click adds 0.1 up to 1.0. Rounding before dividing
                // keeps the steps exact: 0.3 × 10 is 3.0000000000000004, +1 rounds to 4, giving
                // 0.4, so the < 1.0 test stops exactly at 1.0.
                alpha = (alpha < 1.0) ? (Math.round(alpha * 10 + 1) / 10.0) :  0.3;
                mainImg.setAlpha((float) alpha);
            }
        });

        // Add interstitial ad for back pressed
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ads_interstitial), adRequest, new InterstitialCallback(this));
    }

    // OnCreateOptionMenu is a method responsible for building
    // a list of menu items available to the user to interact with
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Get the MenuInflater instance for this context using getMenuInflater()
        MenuInflater menuInflater = getMenuInflater();

        // Inflate the menu from the R.menu.drawer_menu xml file passing
        // in the resourceId for our xml menu file, and the menu instance to inflate
        menuInflater.inflate(R.menu.drawer_menu, menu);

        // Return true to display the menu
        return true;
    }

    // OnOptionItemSelected is executed when a menu item has been selected
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share and save are tested separately, and the item always ends up passed to super as
        // well.
        int id = item.getItemId();

        if ((id==R.id.action_share_drawer)) {
            // Sharing writes through MediaStore on every version; only Android 10 and lower first
            // check for the storage permission, storing pendingAction 1 when it is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For devices running Android 11 or higher, share without a permission check
                shareImage();
            } else {
                // For devices running Android 10 or lower
                if (ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    pendingAction = 1;
                    ActivityCompat.requestPermissions(DrawerActivity.this,
                            new String[]{WRITE_EXTERNAL_STORAGE},
                            defaultRequestCode + 1);
                } else {
                    shareImage();
                }
            }
        }

        if ((id==R.id.action_save_drawer)) {
            // An IOException from saving shows a toast. A missing permission is not an error:
            // saveImage just requests it and returns.
            try {
                saveImage();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Save error!", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the frame and saves it as "caption" + MM + dd + yyyy + "h" + HH + mm + ss + ".jpg". On
     * Android 10 and lower without permission it stores pendingAction 0 and returns, and
     * onRequestPermissionsResult calls it again after the grant.
     */
    public final void saveImage() throws IOException {
        Bitmap bitmap = captureLayout(frameLayout);

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String date= dateFormat.format(calendar.getTime());

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String time = timeFormat.format(calendar.getTime());

        FileOutputStream outputStream;
        OutputStream imageOutStream;
        // Splitting on "/" and ":" strips the separators of the two patterns above, so the name
        // contains only the date and time fields.
        String[] d = date.split("/");
        String[] t = time.split(":");
        String name = "caption"+d[0]+d[1]+d[2]+"h"+t[0]+t[1]+t[2]+".jpg";
        // Save image to gallery
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+: a MediaStore row is inserted under Pictures and the JPEG is written
            // through the resolver. requireNonNull throws if the insert returned no URI.
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            imageOutStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
            Objects.requireNonNull(imageOutStream);
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingAction = 0;
                ActivityCompat.requestPermissions(DrawerActivity.this,
                        new String[]{WRITE_EXTERNAL_STORAGE},
                        defaultRequestCode + 1);
                // Returning here skips the close and the success toast, because no stream was
                // opened.
                return;
            } else {
                // Writes straight into the public Pictures directory; if the file cannot be
                // created, FileOutputStream throws an IOException that reaches the caller's toast.
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File myDir = new File(root);
                File file = new File(myDir, name);
                outputStream
                         = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }

            imageOutStream = outputStream;

        }

        // One close serves both branches; the success toast appears only if compressing and
        // closing complete without an exception.
        imageOutStream.close();
        Toast.makeText(getApplicationContext(), "Image is saved on Picture folder", Toast.LENGTH_LONG).show();
    }

    /**
     * The bitmap takes the frame's current size, so the frame must already be laid out; a zero
     * width or height makes createBitmap throw. The frame is re-laid out in its own bounds and
     * then drawn, capturing the image with its opacity and the text with its font, colour and
     * position. Save and share both use this method.
     */
    public static Bitmap captureLayout(FrameLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
        layout.draw(canvas);
        return  bitmap;
    }

    //  onActivityResult for the Image Chooser
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only the shared request code with RESULT_OK and non-null data is handled; a cancelled
        // pick leaves the background unchanged.
        if ((reqCode == defaultRequestCode + 1) && (resultCode == RESULT_OK)
                && (null != data)) {
            Uri selectedImage = data.getData();
            // Any failure opening or decoding the stream falls to the catch and leaves the
            // previous background; the stream is closed either way.
            try (InputStream input = getContentResolver().openInputStream(selectedImage)) {
                Bitmap selectedbmp = BitmapFactory.decodeStream(input);
                mainImg.setImageBitmap(selectedbmp);
            } catch (Exception e) {
                // The second toast is shown only if showing the first one throws.
                try {
                    Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    Toast.makeText(this, "Please select other image", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    // share drawable caption image
    public final void shareImage()
    {
        // Every share inserts a new MediaStore image titled "Captions", writes a quality-100 JPEG
        // into it, and hands its content URI to a chooser as EXTRA_STREAM. Any exception,
        // including one caused by a null URI from the insert, ends in the "Share error!" toast.
        Bitmap bitmap = captureLayout(frameLayout);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Captions");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        try {
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();

            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
            System.err.println(e.toString());
            Toast.makeText(getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
        }


    }

    // handle result of the permission request
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replays the step recorded in pendingAction once the single storage permission is
        // granted. A cancelled request gives empty grant arrays and falls to the denial toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == defaultRequestCode + 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                if (pendingAction == 0) {
                    try {
                        saveImage();
                    } catch (IOException e) {
                        Toast.makeText(getApplicationContext(), "Save error",Toast.LENGTH_SHORT).show();
                    }
                } else if (pendingAction ==1) {
                    shareImage();
                } else {
                    // pendingAction 2, or any value other than 0 and 1, relaunches the gallery
                    // picker, whose result returns to onActivityResult with the same request code.
                    Toast.makeText(getApplicationContext(), "Chose a picture from gallery", Toast.LENGTH_SHORT).show();
                    Intent ie = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(ie, defaultRequestCode+1);

                }
            } else {
                Toast.makeText(getApplicationContext(), "Permission denied",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back mirrors the toolbar arrow: a held ad is shown and the activity stays open;
        // otherwise the default back behaviour runs.
        if(interstitialAd!=null)
        {
            interstitialAd.show(this);
        }else{
            super.onBackPressed();
        }
    }
}
