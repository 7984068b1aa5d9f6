/*
 * Shows one tappable row per advice text from the database, plus a week field set from the child's
 * age, computed from the first stored birth date. On start it scrolls the list to that week's row
 * and, when the week has a row, opens an overlay with its advice; tapping any row opens the
 * overlay the same way. The list stays disabled until closeFunc hides the overlay. nextWeek,
 * prevWeek and the keyboard Done action treat the week field's text as the shared current week and
 * scroll to the matching row.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class adviceActivity extends Activity implements View.OnClickListener {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * A layout TextView used only as a style template: each generated row copies its gravity, text
     * colour and right padding.
     */
    private TextView text1;
    private LinearLayout outerLinearLayout;
	DataBaseHelper db ;
    TextView msgET,usertitleET;
    private AgeCalculation  age = null;
    String adviceDesc[];


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice);


        TextView tx1 = (TextView) findViewById(R.id.headerTitle);
        TextView tx = (TextView) findViewById(R.id.weekTitle);
        TextView weekNo = (TextView) findViewById(R.id.week);
        TextView weekLbl = (TextView) findViewById(R.id.weekLbl);
        TextView adviceLbl = (TextView) findViewById(R.id.adviceLbl);

        Typeface custom_font =
                Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Light.ttf");
        Typeface custom_font2 =
                Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Bold.ttf");

        tx1.setTypeface(custom_font);
        tx.setTypeface(custom_font);
        weekNo.setTypeface(custom_font2);
        weekLbl.setTypeface(custom_font);
        adviceLbl.setTypeface(custom_font);



        tx1.setText(getResources().getString(R.string.buttonAdviceLines));

		outerLinearLayout = (LinearLayout) findViewById(R.id.adviceLayout);
		text1 = (TextView) findViewById(R.id.adviceDesc);

        // Clears whatever the layout file put in the container, so it holds only the rows added
        // below.
        outerLinearLayout.removeAllViews();
        db = new DataBaseHelper(this);
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        //call to DB--------------------------------------------------------------------------------
        Vector<adviceBean> adviceVector = db.getAdviceButtons();
        // Index i holds row i's text; row views get id i and are labelled i + 1, so week n maps to
        // adviceDesc[n - 1].
        adviceDesc =new String[adviceVector.size()];
        for (int i = 0 ; i < adviceVector.size();i++){
            adviceDesc[i] = adviceVector.elementAt(i).getAdviceDesc();
        }


        for (Integer it = 0; it < adviceDesc.length; ++it) {
            FrameLayout rowLayout = new FrameLayout(this);

            rowLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.advice_button_bg);
            rowLayout.addView(imageView);

            TextView textView = new TextView(this);
            textView.setText("     "+ (it+1) +"              "+ adviceDesc[it]);
            textView.setLines(1);
            textView.setLayoutParams(rowLayout.getLayoutParams());
            textView.setGravity(text1.getGravity());
            textView.setTextColor(text1.getTextColors());
            textView.setPadding(150, 5, text1.getPaddingRight(), 7);

            textView.setTypeface(custom_font);

            // getDimension already converts the resource to pixels, so the size is applied as
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.button_text_size));
            textView.setId(it);
            textView.setClickable(true);
            textView.setOnClickListener(this);
            rowLayout.addView(textView);
            outerLinearLayout.addView(rowLayout);
        }

        Vector<ChildBean> childInfo = db.getChildInfo();
        System.out.println("childInfo size="+childInfo.size());

        // Only the first child row counts, and parseInt throws on non-numeric birth fields, which
        // ends onCreate.
        if(childInfo.size()>0) {
            Integer d= Integer.parseInt(childInfo.elementAt(0).getBDday());
            Integer m= Integer.parseInt(childInfo.elementAt(0).getBDmonth());
            Integer y= Integer.parseInt(childInfo.elementAt(0).getBDyear());
            age = new AgeCalculation();
            age.getCurrentDate();
            age.setDateOfBirth(y,m,d);
            calculateAge();
            weekNo.setText(age.getWeek());
        }

        // With no child row the field gets a fixed one-character text, which the checks below
        // parse as the week.
        if(childInfo.size() == 0){
            weekNo.setText("\u0661");
        }

        // Scrolls only when week - 1 is below the row count: with 10 rows, week 10 scrolls to the
        // last row and week 11 leaves the list where it is.
        if(Integer.parseInt(weekNo.getText().toString())-1<adviceDesc.length) {
            final ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
            // Posting queues the scroll on the UI thread to run after the current pass, by which
            // time the rows just added have been laid out. The task reads the week field again
            // when it runs.
            sv.post(new Runnable() {
                @Override
                public void run() {
                    BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.advice_button_bg);
                    int height = background.getBitmap().getHeight();
                    TextView weekNo = (TextView) findViewById(R.id.week);
                    // Rows are taken to be as tall as the background bitmap, so week n starts at
                    // (n - 1) * height: week 3 with a 120-pixel image scrolls to 240.
                    Integer top = Integer.parseInt(weekNo.getText().toString()) * height - height;
                    sv.scrollTo(0, top);
                }
            });
        }

        Button button = (Button) findViewById(R.id.appIcon);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The same view as weekNo above, cast to EditText so the user can type a week.
        EditText weekNumber = (EditText) findViewById(R.id.week);

        weekNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is handled and consumed; any other action returns false and
                // keeps the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doneEditing();
                    hideKeyboard((EditText)findViewById(R.id.week));
                    handled = true;
                }
                return handled;
            }
        });
        // Uses the same range check as above. A throwaway TextView carrying id week - 1 lets
        // onClick show that week's advice as if its row had been tapped, so week 4 shows
        // adviceDesc[3].
        if(Integer.parseInt(weekNo.getText().toString())-1<adviceDesc.length) {
            TextView textView6 = new TextView(this);
            textView6.setId(Integer.parseInt(weekNo.getText().toString()) - 1);
            onClick(textView6);
        }
    }

    private void hideKeyboard(EditText editText)
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Reads the typed week: if week - 1 is below the row count it scrolls to that row through a
     * post, otherwise it jumps to the top. parseInt throws on an empty or non-numeric field.
     */
    private void doneEditing() {
        TextView weekNo = (TextView) findViewById(R.id.week);

        if(Integer.parseInt(weekNo.getText().toString())-1<adviceDesc.length) {
            final ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
            sv.post(new Runnable() {
                @Override
                public void run() {
                    BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.advice_button_bg);
                    int height = background.getBitmap().getHeight();
                    TextView weekNo = (TextView) findViewById(R.id.week);
                    Integer top = Integer.parseInt(weekNo.getText().toString()) * height - height;
                    sv.scrollTo(0, top);

                }

            });
        }
        else{
            ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
            sv.scrollTo(0, 0);
        }

    }

    @Override
	public void onClick(View v) {
        Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "fonts/AdobeArabic-Regular.ttf");
        Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Bold.ttf");
        TextView webView =(TextView) findViewById(R.id.webView22);
        webView.setTypeface(custom_font1);

        // Here weekNo is a separate label in the overlay, not the editable week field R.id.week.
        TextView weekNo = (TextView) findViewById(R.id.weekNo);

        weekNo.setTypeface(custom_font2);
        weekNo.setText("\u0627\u0644\u0639\u0645\u0631\n"+(v.getId() + 1) + "\n\u0627\u0633\u0628\u0648\u0639");

        String s = "\u0627\u0644\u0639\u0645\u0631\n"+(v.getId() + 1) + "\n\u0627\u0633\u0628\u0648\u0639";
        Spannable span = new SpannableString("\u0627\u0644\u0639\u0645\u0631\n"+(v.getId() + 1) + "\n\u0627\u0633\u0628\u0648\u0639");
        // Each fixed part is five characters plus a line break, so indices 5 to length - 5 cover
        // the number and both breaks. For week 12 the text is 14 characters long, and the 30 dip
        // size applies to indices 5 to 8.
        span.setSpan(new AbsoluteSizeSpan(30,true), 5, s.length()-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weekNo.setText(span, TextView.BufferType.SPANNABLE);




        // An id outside adviceDesc throws ArrayIndexOutOfBoundsException; row views and the call
        // in onCreate supply week - 1.
        webView.setText(adviceDesc[v.getId()] );
        webView.setMovementMethod(new ScrollingMovementMethod());

        FrameLayout f = (FrameLayout) findViewById(R.id.browserLayout22);
        LinearLayout layoutUnder = (LinearLayout) findViewById(R.id.layoutUnder);
        // Disabling the list and the layout under it, with all their children, keeps taps from
        // reaching the rows while the overlay is visible.
        enableDisableView(layoutUnder ,false);
        ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
        enableDisableView(sv ,false);
        f.setVisibility(View.VISIBLE);
	}

    /**
     * Undoes onClick: it re-enables the list and the layout under it with all their children and
     * hides the overlay. INVISIBLE keeps the overlay's space in the layout.
     */
    public void closeFunc(View view)
    {
        FrameLayout f = (FrameLayout) findViewById(R.id.browserLayout22);
        LinearLayout layoutUnder = (LinearLayout) findViewById(R.id.layoutUnder);
        enableDisableView(layoutUnder ,true);
        ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
        sv.setActivated(false);
        enableDisableView(sv ,true);
        f.setVisibility(View.INVISIBLE);

       }

    /**
     * Works depth-first: it sets enabled, clickable and activated on the view and then on every
     * descendant, so a whole subtree switches together.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
        view.setActivated(enabled);

        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Runs the year, month and day calculations on age and prints the result; onCreate sets the
     * current date and birth date first.
     */
    private void calculateAge() {
        age.calcualteYear();
        age.calcualteMonth();
        age.calcualteDay();
        System.out.println(age.getResult());
    }

    /**
     * If the week is below the row count, the posted task adds one and scrolls to the new row:
     * with 10 rows, week 9 becomes 10 and scrolls to 9 * height. In that case the increment
     * happens only when the task runs, not before nextWeek returns. Otherwise the week still goes
     * up, with no upper bound, and the list jumps to the top.
     */
    public void nextWeek(View v){

        TextView weekNo = (TextView) findViewById(R.id.week);
        if(Integer.parseInt(weekNo.getText().toString())<adviceDesc.length) {
            final ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
            sv.post(new Runnable() {
                @Override
                public void run() {
                    BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.advice_button_bg);
                    int height = background.getBitmap().getHeight();
                    TextView weekNo = (TextView) findViewById(R.id.week);
                    weekNo.setText("" + (Integer.parseInt(weekNo.getText().toString()) + 1));
                    Integer top = Integer.parseInt(weekNo.getText().toString()) * height - height;
                    sv.scrollTo(0, top);
                }
            });
        }
        else{
            TextView weekNo1 = (TextView) findViewById(R.id.week);
            final ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
            weekNo1.setText(""+(Integer.parseInt(weekNo1.getText().toString()) + 1));
            sv.scrollTo(0, 0);
        }
    }

    public void prevWeek(View v){
        TextView weekNo = (TextView) findViewById(R.id.week);
        // Holds for weeks up to row count + 1, and week 1 is left unchanged. Within that range the
        // week drops by one at once and the posted task scrolls to it: with 10 rows, week 11
        // becomes 10 and scrolls to the last row. Above that range the week drops by one and the
        // list jumps to the top.
        if(Integer.parseInt(weekNo.getText().toString())-2<adviceDesc.length) {
            if(Integer.parseInt(weekNo.getText().toString())!=1) {
                weekNo.setText(""+(Integer.parseInt(weekNo.getText().toString()) - 1));
                final ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.advice_button_bg);
                        int height = background.getBitmap().getHeight();
                        TextView weekNo = (TextView) findViewById(R.id.week);
                        Integer top = Integer.parseInt(weekNo.getText().toString()) * height - height;
                        sv.scrollTo(0, top);
                    }
                });
            }
        }
        else{
            TextView weekNo1 = (TextView) findViewById(R.id.week);
            final ScrollView sv = (ScrollView) findViewById(R.id.adviceScroll);
            weekNo1.setText(""+(Integer.parseInt(weekNo1.getText().toString()) - 1));
            sv.scrollTo(0, 0);
        }

    }

    public void clickButton(View view) {
        // The PNG always goes to img.png at the root of external storage, replacing the previous
        // one.
        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
        View v1 = getWindow().getDecorView().getRootView();
        // Enabling the drawing cache renders the whole window, and the bitmap is made from that
        // cache before the cache is turned off again.
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);
        File imageFile = new File(mPath);
        OutputStream fout;
        try {
            fout = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 90 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An ACTION_SEND with an image type, a subject, a text message and the file as
        // EXTRA_STREAM, shown through a chooser so the user picks the target app.
        Intent Sharingintent = new Intent(Intent.ACTION_SEND);
        Sharingintent.setType("image/png");
        Sharingintent.putExtra(Intent.EXTRA_SUBJECT, "\u062a\u062d\u0645\u064a\u0644 \u062a\u0637\u0628\u064a\u0642 \u062f\u0644\u064a\u0644\u0643 \u0644\u062a\u063a\u0630\u064a\u0629 \u0627\u0644\u0631\u0636\u0639");
        String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
        Sharingintent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        Sharingintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
        startActivity(Intent.createChooser(Sharingintent, "Share"));
    }
}
